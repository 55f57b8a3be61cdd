/*
 * Requests and checks the Android runtime permissions the app relies on, using either the fixed
 * application list or a list the caller supplies. The request methods pass through to
 * requestPermissions on an Activity or Fragment, and the system later reports the outcome to that
 * component's onRequestPermissionsResult with the same request code. The check methods call
 * Context.checkSelfPermission directly for each permission.
 */
package net.bradenor.iotutilities.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* AUTHORIZATION UTILS */
public class PermissionUtils {
    /**
     * Built with Arrays.asList, so the list has a fixed size: elements can be replaced, but adding
     * or removing one throws.
     */
    public static List<String> ApplicationPermissions = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    public static void requestAllPermissions(Activity currentActivity, int permissionsRequestCode) {
        currentActivity.requestPermissions(ApplicationPermissions.toArray(new String[0]), permissionsRequestCode);
    }

    public static void requestAllPermissions(Fragment currentFragment, int permissionsRequestCode) {
        currentFragment.requestPermissions(ApplicationPermissions.toArray(new String[0]), permissionsRequestCode);
    }

    public static void requestPermissionsList(Activity currentActivity, List<String> permissions, int permissionsRequestCode) {
        currentActivity.requestPermissions(permissions.toArray(new String[0]), permissionsRequestCode);
    }

    public static void requestPermissionsList(Fragment currentFragment, List<String> permissions, int permissionsRequestCode) {
        currentFragment.requestPermissions(permissions.toArray(new String[0]), permissionsRequestCode);
    }

    public static boolean checkAllPermissions(Context currentContext) {
        // True only when none of ApplicationPermissions is denied.
        return collectMissingPermissions(currentContext).size() == 0;
    }

    public static boolean checkPermission(Context currentContext, String permission) {
        return currentContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissionsList(Context currentContext, List<String> permissions) {
        for (String targetPermission : permissions) {
            // Stops at the first permission not granted, and an empty list returns true.
            if(currentContext.checkSelfPermission(targetPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static List<String> collectMissingPermissions(Context currentContext) {
        List<String> missingPermissions = new ArrayList<>();
        for (String targetPermission : ApplicationPermissions) {
            // Keeps the order of ApplicationPermissions, so the result can be passed straight to
            // requestPermissionsList.
            if (currentContext.checkSelfPermission(targetPermission) == PackageManager.PERMISSION_DENIED) {
                missingPermissions.add(targetPermission);
            }
        }
        return missingPermissions;
    }
}
