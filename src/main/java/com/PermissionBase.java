package com;

import androidx.core.content.ContextCompat;

/**
 * Base of PermissionHelper: gives it ContextCompat's static helpers, such as checkSelfPermission.
 */
public class PermissionBase extends ContextCompat {
}
