package com.gardera.nevendo.helper

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gardera.nevendo.GlobalS
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Downloads the images named in the input "strings" (comma-separated URLs) into the app's image
 * directory (GlobalS.getImageDirectory, "pics"), under the last path segment of each URL, where
 * the screens look them up with GlobalS.getImageUrlFromName. Images already there are skipped. A
 * failed download leaves no file behind and the work is retried, fetching only what is missing.
 */
class HomeScreenImageDownloader(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val urls = inputData.getString("strings")?.split(",")?.filter { it.isNotBlank() }
            ?: return Result.success()
        var failed = false
        for (url in urls) {
            val file = GlobalS.getImageUrlFromName(url, applicationContext) ?: continue
            if (file.exists()) continue
            try {
                download(URL(url), file)
            } catch (e: Exception) {
                Log.e("HomeScreenImage", "download failed: $url", e)
                file.delete()
                failed = true
            }
        }
        return if (failed) Result.retry() else Result.success()
    }

    private fun download(url: URL, file: File) {
        url.openStream().use { input ->
            BufferedInputStream(input).use { bin ->
                FileOutputStream(file).use { out ->
                    bin.copyTo(out)
                }
            }
        }
    }
}
