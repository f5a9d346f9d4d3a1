package com;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that use the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
