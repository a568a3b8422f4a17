/*
 * Receives Firebase Cloud Messaging messages and turns each one into a notification that opens
 * Splash, with the message's "page" and "id" data values passed as extras. It also keeps the
 * latest registration token in a companion field that other code can read. onMessageReceived
 * builds the intent and its PendingIntent, then picks a channel. On Android O and later, that is
 * the message's own channel if it names one, otherwise the default. It makes sure the channel
 * exists through checkNotificationChannel, then posts under an ID derived from the channel.
 */
package com.gardera.nevendo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("Notification", " " + remoteMessage.notification?.title)
        val intent = Intent(this, Splash::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The data map is copied into a JSONObject, so the keys can be read
        // with isNull and getString.
        val obj = JSONObject(remoteMessage.data)
        // isNull is true both for a missing key and for a JSON null, so an extra is added only
        // when a value is present.
        if (!obj.isNull("page")) {
            val page = obj.getString("page")
            intent.putExtra("page", page)
        }
        if (!obj.isNull("id")) {
            val id = obj.getString("id")
            intent.putExtra("id", id)
        }
        // A request code taken from the current time gives each notification posted here its own
        // PendingIntent, so its extras are not replaced by those of a newer message.
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        var channelId = getString(R.string.default_notification_channel_id)
        // Notification channels exist only from API 26. Below that, the default ID is still passed
        // to the builder, and the platform does not use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = remoteMessage.notification?.channelId ?: channelId
            checkNotificationChannel(channelId)
        }
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(remoteMessage.notification?.title ?: getString(R.string.app_name))
            .setContentText(remoteMessage.notification?.body ?: "")
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // One ID per channel, so a new message replaces the one already shown on the same channel.
        // For example, two "chat" messages leave a single notification with ID 2, and any unknown
        // channel shares ID 1.
        val nId = when(channelId){
            "chat" -> 2
            "b2b" -> 3
            "notifications" -> 4
            else -> 1
        }
        notificationManager.notify(nId, notificationBuilder.build())
    }

    /**
     * Runs for every message. Creating a channel whose ID already exists does not reset the
     * importance the user chose; it only updates the name and description.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun checkNotificationChannel(id: String) {
        val notificationChannel = NotificationChannel(id, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = "CHANNEL_DESCRIPTION"
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        val mNotificationManager = getSystemService(NotificationManager::class.java)
        mNotificationManager!!.createNotificationChannel(notificationChannel)
    }

    /**
     * Stores the newest token in the companion, where it stays null until the first onNewToken
     * call in this process.
     */
    override fun onNewToken(s: String) {
        Companion.token = s
        super.onNewToken(s)
    }

    companion object {
        var token: String? = null
    }
}
