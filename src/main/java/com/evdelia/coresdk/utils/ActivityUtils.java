package com.evdelia.coresdk.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The Activity Utils.
 * It contains utils which are common through out the app
 */
public class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * To add fragments to activities.
     *
     * @param fragmentManager the FragmentManager.
     * @param fragment        the fragment to add.
     * @param frameId         the frameId int.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                              @NonNull Fragment fragment, int frameId) {
        // commit() only schedules the transaction, so the fragment is attached later on the main
        // thread. It throws IllegalStateException if called after the host activity has saved its
        // state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a recreate the restored copy of the same screen gives way to this instance.
        Fragment restored = fragmentManager.findFragmentById(frameId);
        if (restored != null && restored != fragment && restored.getClass() == fragment.getClass()) {
            transaction.remove(restored);
        }
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * Looks up a view by its resource name at runtime. Returns null when the lookup fails or no
     * view in the activity carries that id.
     */
    public static View findMViewById(String id, Activity activity) throws NoSuchFieldError {
        int resource_id = 0;
        View target = null;
        try {
            resource_id = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            target = activity.findViewById(resource_id);
        } catch (NoSuchFieldError ex) {
            Log.d("EXCEPTION", "NoSuchFieldError "+ex);
        }
        return target;
    }
}
