/*
 * Runs a one-shot animation once the dialog's views are measured. It slides the ufo layout
 * sideways by a distance taken from the photo layout's bounds, tilts it, and reveals the beam when
 * the slide finishes.
 */
package com.evdelia.cashoutagentcore.cashoutagentanimation

import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evdelia.uisdk.Utils

public class AnimationLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    private val view: View
    private val ufoLayout: RelativeLayout
    private val photoLayout: RelativeLayout
    private val beam: ImageView

    constructor(
        view: View,
        ufoLayout: RelativeLayout,
        photoLayout: RelativeLayout,
        beam: ImageView
    ) : super(){
        this.view =view
        this.ufoLayout =ufoLayout
        this.photoLayout =photoLayout
        this.beam = beam
    }

    override fun onGlobalLayout() {
        // Removes itself first, so later layout passes do not restart the animation.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        var translateDistance = ufoLayout.left
        // Left-to-right: ufo.left 600 and a photo spanning 100 to 300 give 600 - 200 = 400, so
        // translationX is -400.
        translateDistance -= photoLayout.right - photoLayout.left
        var rotate = CashoutagentanimationFragment.rotation
        if(Utils.isRTLLanguage()){
            // Right-to-left: photo.left 700 and ufo.right 300 give -400, so it slides right by 400
            // and tilts the opposite way.
            translateDistance = -(photoLayout.left - ufoLayout.right)
            rotate =-CashoutagentanimationFragment.rotation
        }
        ufoLayout.animate().translationX((-translateDistance).toFloat())
            .setDuration(CashoutagentanimationFragment.duration.toLong()).rotation(rotate.toFloat())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // Only a completed slide shows the beam; a cancelled one leaves it as it was.
                override fun onAnimationEnd(animator: Animator) {
                    beam.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            }).start()
    }

}
