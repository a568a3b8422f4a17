/*
 * File, database and UI helpers. Images are saved in an app-specific external "pics" directory
 * under the last path segment of their URL. checkImageStatus looks in that location, and
 * imageDownloadSponsors uses it to queue only the sponsor images that are missing for a
 * WorkManager job. copyDatabase seeds a bundled asset database into the app's database path, and
 * the other helpers scale bitmaps, build timestamped file names, convert px to dp, open a store
 * page and report errors as toasts.
 */
package com.gardera.nevendo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.gardera.nevendo.helper.HomeScreenImageDownloader
import com.gardera.nevendo.model.SponsorModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException

class GlobalS {
    companion object {
        /**
         * Returns true only if a file named after the URL's last path segment exists in the pics
         * directory. As a result, two URLs that end in the same file name count as the same image.
         */
        fun checkImageStatus(filename: String, activity: Context) :Boolean {
            val imageFile = getImageUrlFromName(filename,activity)
            if (imageFile != null && imageFile.exists()) {
                return true
            }
            return false
        }
        fun disableAutofill(activity: AppCompatActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.window.decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
            }
        }

        /**
         * An existing database is kept and reported as success unless dumpDB is set, in which case
         * it is deleted and copied again. A missing asset or a failed copy returns false.
         */
        fun copyDatabase(context: Context, database_name: String, dumpDB:Boolean= false): Boolean {
            val dbPath: File = context.getDatabasePath(database_name)
            if (dbPath.exists()) {
                if (dumpDB) {
                    dbPath.delete()
                } else
                    return true
            }
            var isCopied = false
            try {
                // Open your local db as the input stream
                context.assets.open(database_name).use { myInput ->
                // Path to the just created empty db
                val outFileName = context.getDatabasePath(database_name)
                // Both streams are closed by use even when the copy throws, and the target path is
                // the same as dbPath.
                FileOutputStream(outFileName).use { myOutput ->
                // transfer bytes from the input file to the output file
                val buffer = ByteArray(1024)
                var bytesRead = 0
                bytesRead = myInput.read(buffer)
                // Copies up to 1024 bytes per read and stops when read returns -1 at the end of
                // the stream.
                while (bytesRead > 0) {
                    myOutput.write(buffer, 0, bytesRead)
                    bytesRead = myInput.read(buffer)
                }

                // Close the streams
                myOutput.flush()
                myOutput.close()
                }
                }
                Log.w("cat","DB copied")
                isCopied = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isCopied
        }
        fun getImageUrlFromName(
            name: String?,
            context: Context
        ): File? {
            // Only the file-name part is kept, so "img/logo.png" maps to logo.png in the pics
            // directory.
            if (name==null) return null
            val imageDirectory = getImageDirectory(context)
            return File(
                imageDirectory,
                name.split("/").last()
            )
        }
        fun getImageDirectory(context: Context): File {
            // There is one entry per storage volume, with null for volumes that are unavailable.
            // The first non-null entry is used, and first() throws NoSuchElementException if none
            // is available.
            val appSpecificExternalDirs = ContextCompat.getExternalFilesDirs(context, "pics")
            val primaryExternalStorage = appSpecificExternalDirs.filterNotNull().first()

            // Create the directory if it does not exist
            if (!primaryExternalStorage.exists()) {
                // The directory is created on demand so callers can write into it directly.
                primaryExternalStorage.mkdirs()
            }

            return primaryExternalStorage
        }
        fun getImageDirectoryTemp(context: Context): File {
            // Works like getImageDirectory but uses the "temp" subdirectory.
            val appSpecificExternalDirs = ContextCompat.getExternalFilesDirs(context, "temp")
            val primaryExternalStorage = appSpecificExternalDirs.filterNotNull().first()

            // Create the directory if it does not exist
            if (!primaryExternalStorage.exists()) {
                primaryExternalStorage.mkdirs()
            }

            return primaryExternalStorage
        }
        fun scaleDown(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap? {
            // The ratio fits the longer side to the limit. For example, a 2000x1000 image with a
            // limit of 500 gives 0.25, so it becomes 500x250.
            var ration = Math.min(maxImageSize / realImage.width, maxImageSize / realImage.height)
            // Images under the limit on both sides are never upscaled; a 300x200 image with a
            // limit of 500 stays 300x200.
            if (realImage.width < maxImageSize && realImage.height < maxImageSize){
                ration = 1F
            }
            val width = Math.round(ration * realImage.width)
            val height = Math.round(ration * realImage.height)
            return Bitmap.createScaledBitmap(realImage, width, height, filter)
        }
        fun nameFileDynamic(): String {
            // Names are unique only by millisecond, so two calls within the same millisecond
            // produce the same name.
            return "0_cmd_0_${System.currentTimeMillis()}.JPEG"
        }
        fun setErrorMsg(f: String,t: Throwable,activity: Activity) {
            // The timeout is checked first because SocketTimeoutException is itself an
            // IOException.
            val msg = if (t is SocketTimeoutException) "Time Out, Please Try Again..." else if (t is IOException) "IO Exception" else t.toString()
            Log.e("EE", "throwable")
            setError(f, msg, null, activity = activity)
        }
        fun setError(api: String, msg: String, code: Int? = null,activity: Activity) {
            // The toast uses the application context, so it can show even while the activity is
            // finishing.
            Toast.makeText(activity.applicationContext, " Error: $msg", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Behaves the same as the companion's getImageUrlFromName and resolves the directory through
     * the companion's getImageDirectory.
     */
    fun getImageUrlFromName(filename: String?, context: Context): File? {
        if (filename == null) return null
        val imageDirectory = getImageDirectory(context)
        return File(
            imageDirectory,
            filename.split("/").last()
        )
    }

    fun pxToDp(px: Float,context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        // densityDpi divided by 160 is the density factor, so 300 px at 480 dpi gives 100 dp.
        // Unlike Global.px2dp, this uses the given context and keeps the fraction.
        return px / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun openPlayStore(activity: Activity?) {
        // GS.APK_BASE_URL takes precedence. Only when it is null is a store URL built from the
        // package name, and that path needs a non-null activity because of the !!.
        var fromApi = GS.APK_BASE_URL
        if (fromApi == null) {
            fromApi = "https://play.google.com/store/apps/details?id=" + activity!!.applicationContext.packageName
        }
        val i = Intent(Intent.ACTION_VIEW)
        i.setData(Uri.parse(fromApi))
        activity?.startActivity(i)
    }

    fun imageDownloadSponsors(sponsors: java.util.ArrayList<SponsorModel>, context: Context) {
        // Queue only the sponsor images that are not stored locally yet
        val data: ArrayList<String?> = sponsors.map { it.sponsor_image }.toCollection(ArrayList())
        // Drops null image entries and images that already exist locally, leaving only the URLs
        // still to download.
        val urls = data.mapNotNull { i: String? -> if (i != null && checkImageStatus(i, context)) null else i }
        if (urls.isEmpty()) return
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // The whole list travels as one comma-joined string under the key "strings".
        val inputData = Data.Builder()
            .putString("strings", urls.joinToString(","))
            .build()

        val downloadRequest = OneTimeWorkRequest.Builder(HomeScreenImageDownloader::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .addTag("Downloading Images")
            .build()
        val mWorkManager = WorkManager.getInstance(context)
        // REPLACE cancels any pending or running job with this name, so the most recent call's
        // list supersedes earlier ones.
        mWorkManager.enqueueUniqueWork(
            "DOWNLOAD_SERVICE_WORK_NAME",
            ExistingWorkPolicy.REPLACE,
            downloadRequest
        )
    }

}
