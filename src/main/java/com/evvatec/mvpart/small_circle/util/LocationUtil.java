/*
 * Wraps EasyPermissions calls for the two location permissions, so activities and fragments ask
 * with the same request code and rationale.
 */
package com.evvatec.mvpart.small_circle.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The location permissions a screen needs before it starts the Baidu LocationClient. The answer to
 * a request reaches the caller's EasyPermissions.PermissionCallbacks (onPermissionsGranted starts
 * location there).
 */
public class LocationUtil {
    /**
     * The request code that the caller's callbacks receive and match on.
     */
    private static final int REQUEST_LOCATION = 1;
    private static final String RATIONALE = "需要获取您的位置信息";
    /**
     * Both permissions are checked together, so hasPermissions is true only when each one is
     * granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean hasPermissions(Context context) {
        return EasyPermissions.hasPermissions(context, PERMISSIONS);
    }

    /**
     * This only asks; the caller must forward onRequestPermissionsResult to EasyPermissions for
     * its PermissionCallbacks to be called.
     */
    public static void requestPermissions(Activity activity) {
        EasyPermissions.requestPermissions(activity, RATIONALE, REQUEST_LOCATION, PERMISSIONS);
    }

    public static void requestPermissions(Fragment fragment) {
        EasyPermissions.requestPermissions(fragment, RATIONALE, REQUEST_LOCATION, PERMISSIONS);
    }
}
