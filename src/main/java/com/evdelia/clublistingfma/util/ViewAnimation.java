/*
 * Static helpers that animate Android views over 200 ms each: a rotation for a floating button,
 * and paired slide-and-fade moves for showing and hiding a view. init puts a view into the hidden,
 * shifted, transparent state that showIn starts from. showOut leaves the view GONE when it
 * finishes.
 */
package com.evdelia.clublistingfma.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimation {

    /**
     * Rotates to 135 degrees when rotate is true and back to 0 when it is false, then returns the
     * flag unchanged so the caller can store it as the new state.
     */
    public static boolean rotateFab(final View v, boolean rotate){
        v.animate().setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    public static void showIn(final View view){

        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // The offset equals the view's own height, so an unmeasured view with a height of 0 only
        // fades in and does not slide.
        view.setTranslationY(view.getHeight());

        view.animate().setDuration(200).translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).alpha(1).start();
    }

    public static void showOut(final View view){

        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0);

        view.animate().setDuration(200).translationY(view.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is set to GONE only after the slide and fade finish, so the view
                // stays visible while it animates out.
                view.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }
        }).alpha(0).start();
    }

    public static void init(View view){
        view.setVisibility(View.GONE);
        view.setTranslationY(view.getHeight());
        view.setAlpha(0f);
    }
}
