/*
 * Receives Firebase Cloud Messaging messages and token refreshes. Each message becomes a
 * notification that opens SplashActivity when tapped. The channel is registered first, because API
 * 26+ needs it before posting. An optional "path" data value rides along as the intent URI, and
 * the notification is posted under a random id. A refreshed token is stored in AppSharedPreference
 * under FCM_TOKEN.
 */
package com.evdelia.mobiquityconsumer.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushnotificationFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("FCM", "Received notification: " + remoteMessage.data.toString())

        createNotificationChannel(remoteMessage)

        val intent = Intent(this, SplashActivity::class.java)
        // When the data payload has a "path" entry, its string becomes the intent URI, so
        // SplashActivity can read it from intent.data; otherwise the intent carries no data.
        if (remoteMessage.data.containsKey("path"))
            intent.data = Uri.parse(remoteMessage.data["path"].toString())
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP removes any
        // activities above an existing SplashActivity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNELID)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(this)
        // A random id per message keeps each notification separate instead of replacing the last
        // one; two only collide if the random values match.
        notificationManager.notify((Math.random() * Int.MAX_VALUE).toInt(), notificationBuilder.build())
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.d("FCM", "Token refreshed")
        AppSharedPreference.putString(AppSharedPreference.Key.FCM_TOKEN, s)
    }

    companion object {
        private val CHANNELID = "fcm channel"
    }

    private fun createNotificationChannel(remoteMessage: RemoteMessage) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel name and description come from the current message, but the id is fixed,
            // so the system keeps a single channel whose text follows later calls.
            val channel = NotificationChannel(CHANNELID, remoteMessage.notification?.title, importance)
            channel.description = remoteMessage.notification?.body
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
