/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves.
 * Written for this project from its callers: only the members they call. It asks for runtime
 * permissions through the Android permission APIs, by way of a headless fragment that it adds to
 * the given activity or fragment, and reports the answer as an RxJava Observable.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissionsRequester";

    private final RequesterFragment requester;

    /** Built in the activity's onCreate, before any request. */
    public RxPermissions(@NonNull FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private RxPermissions(FragmentManager manager) {
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RequesterFragment) {
            requester = (RequesterFragment) found;
        } else {
            requester = new RequesterFragment();
            manager.beginTransaction().add(requester, TAG).commitNow();
        }
    }

    /**
     * Asks for the given permissions (those not yet granted) and emits once: true when every one
     * of them is granted, false when any is refused.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> requester.request(permissions));
    }

    /** The headless fragment that asks the system and receives its answer. */
    public static class RequesterFragment extends Fragment {

        private final List<PublishSubject<Boolean>> pending = new ArrayList<>();

        Observable<Boolean> request(String[] permissions) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> answer = PublishSubject.create();
            pending.add(answer);
            // The request code is the subject's place in the list (a fragment's code is 16 bits).
            requestPermissions(missing.toArray(new String[0]), pending.size() - 1);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode < 0 || requestCode >= pending.size() || pending.get(requestCode) == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> answer = pending.set(requestCode, null);
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
