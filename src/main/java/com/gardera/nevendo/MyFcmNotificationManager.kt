/*
 * Builds and posts two kinds of status-bar notifications that open an Intent supplied by the
 * caller: a big-picture one whose image is downloaded from a URL, and a plain text one. Both
 * methods follow the same path. They wrap the intent in a PendingIntent, build with
 * NotificationCompat, store the result in the shared notification field, add the auto-cancel flag,
 * and post it through NotificationManager under a fixed ID. Because each kind has its own constant
 * ID, a new big notification replaces the previous big one and a new small one replaces the
 * previous small one, while one of each can be shown together.
 */
package com.gardera.nevendo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Html

import androidx.core.app.NotificationCompat

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The context is used to create the PendingIntent, to decode the launcher icon from resources and
 * to look up the notification service.
 */
class MyFcmNotificationManager(private val mCtx: Context) {
    /**
     * Both show methods overwrite this field, so it only ever holds the notification built most
     * recently.
     */
    var notification: Notification? = null
    fun showBigNotification(
        title: String?,
        message: String?,
        url: String,
        intent: Intent?
    ) {
        // Everything, including the image download, runs inside this try. Any exception other than
        // the IOException handled in getBitmapFromURL is printed here, and nothing is posted.
        try {
            // Request code ID_BIG_NOTIFICATION with FLAG_UPDATE_CURRENT makes repeated calls reuse
            // one PendingIntent, replacing its extras with those of the newest intent.
            val resultPendingIntent = PendingIntent.getActivity(
                mCtx,
                ID_BIG_NOTIFICATION,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.setBigContentTitle(title)
            // Html.fromHtml turns the markup into plain text for the expanded summary, while
            // setContentText below receives the raw message.
            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString())
            // The download runs on the calling thread before the notification is built. On an
            // IOException, getBitmapFromURL returns null and that null is what is passed here.
            bigPictureStyle.bigPicture(getBitmapFromURL(url))
            val mBuilder = NotificationCompat.Builder(mCtx, channelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setStyle(bigPictureStyle)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.resources, R.mipmap.ic_launcher))
                .setContentText(message)
                .build()
            notification = mBuilder
            // OR-ing keeps every flag the builder already set and adds FLAG_AUTO_CANCEL on top.
            notification!!.flags = notification!!.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting with the fixed ID 234 replaces any big notification already shown.
            notificationManager.notify(ID_BIG_NOTIFICATION, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text-only variant with maximum priority. It does no network work, so it can only fail on
     * building or posting.
     */
    fun showSmallNotification(
        title: String?,
        message: String?,
        intent: Intent?
    ) {
        // This call sits outside the try, so an exception here reaches the caller instead of being
        // printed.
        val resultPendingIntent = PendingIntent.getActivity(
            mCtx,
            ID_SMALL_NOTIFICATION,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        try {
            val mBuilder = NotificationCompat.Builder(mCtx, channelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.resources, R.mipmap.ic_launcher))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()
            notification = mBuilder
            notification!!.flags = notification!!.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(ID_SMALL_NOTIFICATION, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens an HttpURLConnection to the URL, reads its input stream and decodes it with
     * BitmapFactory. A malformed URL or any I/O error is an IOException and yields null.
     */
    private fun getBitmapFromURL(strURL: String): Bitmap? {
        return try {
            val url = URL(strURL)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun channelId(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        return CHANNEL_ID
    }

    companion object {
        private const val CHANNEL_ID = "general_notifications"

        /**
         * Separate IDs let one big and one small notification be shown at the same time.
         */
        const val ID_BIG_NOTIFICATION = 234
        const val ID_SMALL_NOTIFICATION = 235
    }
}
