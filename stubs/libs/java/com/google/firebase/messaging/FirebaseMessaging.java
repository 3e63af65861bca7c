/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging: push messaging is an outside service
 * that can't be had here. Written for this project from its callers, with only the members they
 * call: it keeps the topics that the app subscribes to on this device, and each call completes at
 * once.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return new Task<>();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return new Task<>();
    }
}
