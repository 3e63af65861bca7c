/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push messaging is an outside
 * service that can't be had here): the service that an app extends to receive push messages and
 * new device tokens. Only the members that the app overrides.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called with each push message that reaches the device. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the device gets a new push token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
