/*
 * Holds request codes for runtime permission and update requests, with static helpers to request
 * camera or storage permission, check read-storage permission, and show a logged toast. A caller
 * matches the code returned to its permission result callback against these constants.
 */
package com.gardera.nevendo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class GSC {
    public static final int STORAGE_PERMISSION_CODE = 23;
    public static final int CAMERA_PERMISSION_CODE = 24;
    public static final int CHAT_STORAGE_PERMISSION_CODE = 34;
    public static final int CHAT_STORAGE_PERMISSION_CODE_READ = 35;
    /**
     * Has the same value, 35, as CHAT_STORAGE_PERMISSION_CODE_READ, so a result carrying 35
     * matches both constants.
     */
    public static final int GALLERY_STORAGE_PERMISSION_CODE = 35;
    public static final int CAMERA_STORAGE_WRITE_PERMISSION_CODE = 126;
    public static final int MY_APP_UPDATE_REQUEST_CODE = 322;

    /**
     * Takes an AppCompatActivity, so for such an argument Java picks this overload over the
     * Activity one. It requests CAMERA through ActivityCompat on every API level.
     */
    public static void requestCameraPermission(AppCompatActivity mContext) {

        // The rationale result is not used; the permission is requested either way.
        ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                Manifest.permission.CAMERA);

        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_CODE);
    }

    public static void requestStoragePermission(AppCompatActivity mContext) {

        // The rationale result is not used; the permission is requested either way.
        ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The result comes back with code 34 (CHAT_STORAGE_PERMISSION_CODE), not
        // STORAGE_PERMISSION_CODE.
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CHAT_STORAGE_PERMISSION_CODE);
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, so a granted write permission alone does not make this
     * return true.
     */
    public static boolean isReadStorageAllowed(Activity mActivity) {
        // Getting the permission status
        int result = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        // If permission is not granted returning false
        return false;
    }

    public static void requestCameraPermission(Activity mContext) {
        // Below API 23 nothing is requested, because runtime permissions start there and are
        // granted at install time on older levels.
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            mContext.requestPermissions(new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_CODE);
        }
    }

    /**
     * Logs the message at error level under tag "toast_msg" before showing a short toast. If
     * creating or showing the toast throws, the exception is printed and the message is logged
     * again.
     */
    public static void toast(Context context, String toastMsg) {
        try {
            Log.e("toast_msg", " " + toastMsg);
            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("toast_msg", " " + toastMsg);
        }
    }
}
