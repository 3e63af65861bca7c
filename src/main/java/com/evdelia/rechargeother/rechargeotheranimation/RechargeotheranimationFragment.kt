/*
 * Shows a dimmed dialog pinned to the top of the screen, with a label and a coloured circle. It
 * slides one layout sideways towards another and shows a beam image once the slide ends. A flag on
 * RechargeotherRouter lets the dialog show only once: the first creation sets it, and any later
 * creation dismisses at once. Tapping the target layout tells the listener whether favourites or
 * recents was chosen, then dismisses. Every dismissal tells the router's tooltip callback and asks
 * its favourites callback to fetch.
 */
package com.evdelia.rechargeother.rechargeotheranimation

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
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter

import com.evdelia.uisdk.Utils

/**
 * Dialog shown once as a tooltip: animates a hint towards the favourites or recents view. The
 * defaults give the system the no-argument constructor that it recreates the dialog with, on
 * rotation; by then the router flag is set, so the recreated dialog dismisses at once.
 */
open class RechargeotheranimationFragment(private val showFavourites: Boolean = false, private val clickListener: AnimationClickListner? = null) : DialogFragment() {

    companion object {
        /**
         * Dim applied behind the window by setDimAmount, on its 0 (none) to 1 (opaque) scale.
         */
        private const val dimamount = 0.8f

        /**
         * Rotation in degrees reached at the end of the slide; its sign is flipped for
         * right-to-left languages.
         */
        private const val rotation = 30
        /**
         * Slide length in milliseconds, converted to Long when the animation is built.
         */
        private const val duration = 1000
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The dialog already exists here because DialogFragment calls onCreateDialog before
        // onCreateView.
        dialog!!.window!!.setGravity(Gravity.TOP)
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dimamount)
        }
        val rootView = inflater.inflate(R.layout.rechargeotheranimation_fragment, container, false)

        val imageView = rootView.findViewById<View>(R.id.pic) as ImageView
        val textView = rootView.findViewById<View>(R.id.text) as TextView
        val beam = rootView.findViewById<View>(R.id.beam) as ImageView
        val from = rootView.findViewById<View>(R.id.ufo_layout) as RelativeLayout
        val to = rootView.findViewById<View>(R.id.photo_layout) as RelativeLayout
        // true pairs the recents label with the accent colour; false pairs the favourites label
        // with the primary colour.
        if (showFavourites) {
            textView.text = getActivity()!!.resources.getString(R.string.rechargeother_animation_swaptext, getActivity()!!.resources.getString(R.string.rechargeother_recents_animationlabel))
            Glide.with(getActivity()!!)
                .load(ColorDrawable(getResources().getColor(R.color.colorAccent)))
                .apply(RequestOptions.circleCropTransform().dontAnimate())
                .into(imageView)
        } else {
            textView.text = getActivity()!!.resources.getString(R.string.rechargeother_animation_swaptext, getActivity()!!.resources.getString(R.string.rechargeother_favourites_animationlabel))
            Glide.with(getActivity()!!)
                .load(ColorDrawable(getResources().getColor(R.color.colorPrimary)))
                .apply(RequestOptions.circleCropTransform().dontAnimate())
                .into(imageView)
        }
        // On a later creation, dismiss is requested, but the view is still built, wired and
        // returned below.
        if (!RechargeotherRouter.isToolTipShown) {
            RechargeotherRouter.isToolTipShown = true
        } else {
            dismiss()
        }
        // Once the listener has been called, dismiss also runs onDismiss, so the router callbacks
        // fire after every tap.
        to.setOnClickListener(View.OnClickListener { if (clickListener != null) {
                if(showFavourites)clickListener.onAnimationFavouritesClick() else clickListener.onAnimationRecentsClick() }
            dismiss()
        })
        rootView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Overriding this method is mandatory
                override
                fun onGlobalLayout() {
                    // Removing the listener first makes the slide start once, on the first layout
                    // pass, when the views' left and right edges are known; otherwise every
                    // relayout would restart it.
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Left-to-right example: from.left 600, to.left 100, to.right 250 gives toX
                    // 600 - 150 = 450, so translationX(-450) moves the layout 450 px left.
                    // Right-to-left: to.left 500, from.right 200 gives toX -300, so it moves 300
                    // px right.
                    var toX = (from.left - ((to.right - to.left))).toFloat()
                    var rotate = rotation
                    if (Utils.isRTLLanguage()) {
                        toX = -(to.left - from.right).toFloat()
                        rotate = -rotation
                    }

                    // Translation and rotation run together over the same duration; the beam stays
                    // hidden unless the animation reaches its end.
                    from.animate().translationX(-toX)
                            .setDuration(duration.toLong()).rotation(rotate.toFloat())
                            .setListener(object : Animator.AnimatorListener {
                                override
                                fun onAnimationStart(animation: Animator) {
                                }

                                override
                                fun onAnimationEnd(animation: Animator) {
                                    beam.visibility = View.VISIBLE
                                }

                                override
                                fun onAnimationCancel(animation: Animator) {
                                }

                                override
                                fun onAnimationRepeat(animation: Animator) {
                                }
                            }).start()
                }
            })
        return rootView
    }

    override
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With back ignored here and outside touches not cancelling, the tap handler and the
        // once-only check are this code's ways to close the dialog.
        return object : Dialog(getActivity()!!, getTheme()) {
            override
            fun onBackPressed() {
                // do nothing
            }
        }
    }

    /**
     * Also passed to the Dialog constructor in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.AnimationDialogTheme
    }

    /**
     * Runs on every dismissal, including the immediate one on a later creation, so both router
     * callbacks fire even when the hint was not shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        RechargeotherRouter.rechargeotheranimationViewcallback.toolTipShown(true)
        RechargeotherRouter.rechargeotherFetchFavouritesCallback.fetchFavourites()
    }


    /**
     * Exactly one of these runs per tap on the target layout, chosen by showFavourites.
     */
    interface AnimationClickListner {
        fun onAnimationRecentsClick()

        fun onAnimationFavouritesClick()
    }
}
