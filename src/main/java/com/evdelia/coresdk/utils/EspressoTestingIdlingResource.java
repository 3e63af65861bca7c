package com.evdelia.coresdk.utils;

import androidx.test.espresso.IdlingResource;

/**
 * It is just for the Espresso network Testing. you need to register the idling resource in to the Test cases.
 */
public class EspressoTestingIdlingResource {
    private EspressoTestingIdlingResource() {
    }

    private static final String RESOURCE = "okhttp";

    /**
     * Built when the class first loads. It wraps the client from OkHttpProvider, and once
     * registered keeps Espresso waiting while that client has requests running.
     */
    private static IdlingResource idlingResource =
            OkHttp3IdlingResource.create(RESOURCE, OkHttpProvider.getOkHttpInstance());

    public static IdlingResource getIdlingResource(){
        return idlingResource;
    }
}
