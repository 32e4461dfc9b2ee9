/*
 * Requests a single permission on demand.
 */
package com.evvatec.mvpart.small_circle.util;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for one permission when it is not held yet. The answer goes to the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionUtils {

    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode) {
        // When the permission is already held, nothing is requested and no result arrives, so the
        // caller must check the grant itself before going on.
        if (!EasyPermissions.hasPermissions(activity, permission)) {
            EasyPermissions.requestPermissions(activity, "需要此权限才能正常使用", requestCode, permission);
        }
    }
}
