/*
 * Shows a top-gravity, dimmed dialog that back presses and outside touches do not close, in which
 * ufoLayout slides and tilts toward photoLayout once the view is laid out, and beam then appears.
 * A shared PaymerchantRouter flag lets the dialog show only once: the first creation sets it, and
 * any later creation dismisses straight away. Tapping photoLayout passes the choice to the
 * AnimationClickListner and dismisses the dialog. Every dismissal then tells the router's
 * animation callback that the tooltip was shown and asks the favourites callback to fetch
 * favourites.
 */
package com.evdelia.paymerchantfmacore.paymerchantanimation

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.uisdk.Utils

/**
 * Overlay dialog that slides ufoLayout toward photoLayout. The first tap on photoLayout calls back
 * for favourites or recents, depending on showFavourites. The defaults give the system the
 * no-argument constructor that it recreates the dialog with, on rotation; by then the router flag
 * is set, so the recreated dialog dismisses at once.
 */
class PaymerchantanimationFragment(private val showFavourites: Boolean = false,
                                   private val clickListener: AnimationClickListner? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Relies on the dialog already existing, which DialogFragment builds through
        // onCreateDialog before it inflates the view.
        dialog!!.window!!.setGravity(Gravity.TOP)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.apply {
            addFlags(LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(dimamount)
        }
        val view = inflater.inflate(R.layout.paymerchantanimation_fragment, container, false)
        val pic: ImageView = view.findViewById(R.id.pic)
        val text: TextView = view.findViewById(R.id.text)
        val beam: ImageView = view.findViewById(R.id.beam)
        val ufoLayout: RelativeLayout = view.findViewById(R.id.ufo_layout)
        val photoLayout: RelativeLayout = view.findViewById(R.id.photo_layout)

        // With showFavourites the text names the recents label and the circle uses the accent
        // colour; otherwise it names the favourites label on the primary colour.
        if (showFavourites) {
            text.text = activity!!.resources.getString(R.string.paymerchant_animation_swaptext,
                    activity!!.resources.getString(R.string.paymerchant_recents_animationlabel))
            Glide.with(activity!!).load(ColorDrawable(resources.getColor(R.color.colorAccent)))
                    .apply(RequestOptions.circleCropTransform().dontAnimate()).into(pic)
        } else {
            text.text = activity!!.resources.getString(R.string.paymerchant_animation_swaptext,
                    activity!!.resources.getString(R.string.paymerchant_favourites_animationlabel))
            Glide.with(activity!!).load(ColorDrawable(resources.getColor(R.color.colorPrimary)))
                    .apply(RequestOptions.circleCropTransform().dontAnimate()).into(pic)
        }

        // The flag is set here on first show; when it is already set, the dialog dismisses during
        // creation, which still runs onDismiss and its callbacks.
        if (!PaymerchantRouter.isToolTipShown) {
            PaymerchantRouter.isToolTipShown = true
        } else {
            this.dismiss()
        }

        photoLayout.setOnClickListener {
            if (clickListener != null) {
                if (showFavourites) {
                    clickListener.onAnimationFavouritesClick()
                } else {
                    clickListener.onAnimationRecentsClick()
                }
            }
            // Dismisses even when no listener was given.
            this.dismiss()
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first pass so that later layout passes don't start the animation
                // again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var dX: Float
                var angle: Int

                // In RTL, with photoLayout.left 500 and ufoLayout.right 300, dX is -200 and
                // translationX(200) moves the view 200 to the right; in LTR, with ufoLayout.left
                // 600 and a photoLayout width of 200, dX is 400 and the view moves 400 to the
                // left. The tilt flips sign with the direction.
                if (Utils.isRTLLanguage()) {
                    dX = -(photoLayout.left - ufoLayout.right).toFloat()
                    angle = -rotation
                } else {
                    dX = (ufoLayout.left - (photoLayout.right - photoLayout.left)).toFloat()
                    angle = rotation
                }
                ufoLayout.animate()
                        .translationX(-dX)
                        .setDuration(duration.toLong())
                        .rotation(angle.toFloat())
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {

                            }

                            // The beam appears only once the slide has finished.
                            override fun onAnimationEnd(animator: Animator) {
                                beam.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animator: Animator) {

                            }

                            override fun onAnimationStart(animator: Animator) {

                            }

                        })
                        .start()
            }
        })
        return view
    }

    interface AnimationClickListner {
        fun onAnimationFavouritesClick()

        fun onAnimationRecentsClick()
    }

    /**
     * Back presses are swallowed here and outside touches are turned off above, so the user can
     * close the dialog only by tapping photoLayout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                return
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AnimationDialogTheme
    }

    /**
     * Runs on every dismissal, whatever caused it, and requests favourites even when recents was
     * tapped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PaymerchantRouter.paymerchantAnimationViewCallback.toolTipShown(true)
        PaymerchantRouter.paymerchantFavouritesCallback.fetchFavourites()
    }

    companion object {
        /**
         * Slide length in milliseconds, tilt in degrees, and background dim from 0 to 1.
         */
        private const val duration = 1000
        private const val rotation = 30
        private const val dimamount = .8f
    }
}
