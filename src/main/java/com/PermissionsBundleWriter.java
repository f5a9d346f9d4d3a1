/*
 * Writes the captured permission list into a Bundle under the key "android_permissions". The
 * argument must be a Bundle, or the cast throws ClassCastException.
 */
package com;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleWriter implements BundleConsumer {

    public final ArrayList permissions;

    public PermissionsBundleWriter(ArrayList permissions) {
        this.permissions = permissions;
    }

    @Override
    public final void writeToBundle(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putStringArrayList("android_permissions", this.permissions);
    }
}
