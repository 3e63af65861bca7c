/*
 * Lets Espresso wait for OkHttp traffic. isIdleNow asks the client's dispatcher how many calls are
 * executing, and the dispatcher's idle callback tells Espresso when that count drops to zero.
 */
package com.evdelia.coresdk.utils;

import androidx.test.espresso.IdlingResource;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * An Espresso idling resource that is idle while the client's dispatcher runs no call.
 */
public final class OkHttp3IdlingResource implements IdlingResource {
    private final String name;
    private final Dispatcher dispatcher;
    /**
     * volatile because the dispatcher runs the idle callback on its own threads, while Espresso
     * registers the callback from the test side.
     */
    private volatile ResourceCallback callback;

    private OkHttp3IdlingResource(String name, Dispatcher dispatcher) {
        this.name = name;
        this.dispatcher = dispatcher;
        // A dispatcher keeps only one idle callback, so this replaces any set before. A second
        // resource for the same client takes it over from this one.
        dispatcher.setIdleCallback(() -> {
            ResourceCallback resourceCallback = callback;
            if (resourceCallback != null) {
                resourceCallback.onTransitionToIdle();
            }
        });
    }

    /** Watches the calls of the given client under the given name. */
    public static OkHttp3IdlingResource create(String name, OkHttpClient client) {
        if (name == null || client == null) {
            throw new NullPointerException("name and client are required");
        }
        return new OkHttp3IdlingResource(name, client.dispatcher());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isIdleNow() {
        return dispatcher.runningCallsCount() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.callback = callback;
    }
}
