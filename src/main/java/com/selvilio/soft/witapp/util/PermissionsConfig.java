/*
 * Lists the permission sets the app requests and checks them through EasyPermissions;
 * BASIC_PERMISSIONS is the camera and storage set plus fine and coarse location.
 */
package com.selvilio.soft.witapp.util;

import android.Manifest;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/** 需要申请的权限（清单中已声明） */
public class PermissionsConfig {

    public static final String[] PERMISSIONS_CAMERA_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * True only when every given permission is granted; EasyPermissions reports true below Android
     * 6, where permissions are granted at install.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }
}
