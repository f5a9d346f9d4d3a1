/*
 * Requests runtime permissions for an activity and also covers platforms below API 23. After
 * checking that every name is non-empty, it takes one of two paths. On API 23 and up it forwards
 * the request to the platform, first notifying the activity if it implements
 * PermissionCodeCallback. On older platforms it reports the current grant state of each permission
 * through PermissionResultCallback. On older platforms, an activity that does not implement
 * PermissionResultCallback gets no response.
 */
package com;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class PermissionHelper extends ContextCompat {

    public static final int DEFAULT_VALUE = 0;

    public interface PermissionCodeCallback {

        public abstract void onPermissionRequested(int code);
    }

    public interface PermissionResultCallback {

        public abstract void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults);
    }


    public static void requestPermissions(final Activity activity, final String[] permissions,final int code) {
        // All names are checked before any callback or request, so a single null or empty entry
        // aborts the whole call with IllegalArgumentException.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof PermissionCodeCallback) {
                ((PermissionCodeCallback)activity).onPermissionRequested(code);
            }
            activity.requestPermissions(permissions, code);
        } else if (activity instanceof PermissionResultCallback) {
            // The result is posted to the main looper instead of being delivered inline. The
            // callback therefore runs after this method returns, as it does with the platform's
            // own asynchronous result.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final int[] grantResults = new int[permissions.length];

                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();

                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        grantResults[i] = packageManager.checkPermission(
                                permissions[i], packageName);
                    }

                    ((PermissionResultCallback)activity).onRequestPermissionsResult(
                            code, permissions, grantResults);
                }
            });
        }
    }


}
