/*
 * Stand-in for Google Play services' Task, the result of an asynchronous call, as the push
 * messaging stand-in (com.google.firebase.messaging) returns it: only the members that the app
 * calls. Its calls complete at once, so each listener runs when it is added.
 */
package com.google.android.gms.tasks;

public class Task<T> {

    public boolean isSuccessful() {
        return true;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
