/*
 * Replacement for the AutoPermissions library (not served on Maven Central), written for this
 * project from its callers.
 */
package com.pedro.library;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class AutoPermissions {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Asks for the manifest's dangerous permissions that are not granted yet.
         */
        public void loadAllPermissions(Activity activity, int requestCode) {
            PackageManager pm = activity.getPackageManager();
            ArrayList<String> missing = new ArrayList<>();
            try {
                PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    for (String permission : info.requestedPermissions) {
                        if (isDangerous(pm, permission) && !isGranted(activity, permission)) {
                            missing.add(permission);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
        }

        /**
         * Splits a request's permissions into granted and denied and hands both to the listener.
         */
        public void parsePermissions(Activity activity, int requestCode, String[] permissions,
                                     AutoPermissionsListener listener) {
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (isGranted(activity, permission) ? granted : denied).add(permission);
            }
            listener.onGranted(requestCode, granted.toArray(new String[0]));
            listener.onDenied(requestCode, denied.toArray(new String[0]));
        }

        private static boolean isDangerous(PackageManager pm, String permission) {
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private static boolean isGranted(Activity activity, String permission) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
