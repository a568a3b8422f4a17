package com.gardera.nevendo.community

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Community helpers: the post sort keys, permission checks and requests, and a loading dialog. */
object Utils {
    /** Values of the sort_type query of GET {id}/community/post. */
    object SORTBY {
        const val LATEST = "latest"
        const val OLDEST = "oldest"
        const val MY_POSTS = "my_posts"
    }

    /** Shows and returns a non-cancellable dialog holding a spinner; the caller cancels it. */
    @JvmStatic
    fun getLoadingBar(activity: Activity): AlertDialog {
        val frame = FrameLayout(activity)
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        frame.setPadding(padding, padding, padding, padding)
        frame.addView(
            ProgressBar(activity),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        )
        val dialog = AlertDialog.Builder(activity).setView(frame).setCancelable(false).create()
        dialog.show()
        return dialog
    }

    // The storage permission that the manifest declares and PostNewActivity asks for itself.
    private fun readPermissions(): Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isReadStorageAllowed(context: Context): Boolean = readPermissions().all { granted(context, it) }

    @JvmStatic
    fun isCameraAllowed(context: Context): Boolean = granted(context, Manifest.permission.CAMERA)

    /** Writing to shared storage needs no permission from Android 10 on. */
    @JvmStatic
    fun isWriteStorageAllowed(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestStoragePermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, readPermissions(), requestCode)
    }

    @JvmStatic
    fun requestStorageWritePermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode
        )
    }

    /**
     * Asks for the camera and returns true. When the user has already refused it once (Android
     * then wants an explanation first), nothing is asked and false is returned.
     */
    @JvmStatic
    fun requestCameraPermission(activity: Activity, requestCode: Int): Boolean {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            return false
        }
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
        return true
    }
}
