/*
 * Shows a dimmed tooltip dialog at the top of the screen that can't be cancelled by touch. In it,
 * a UFO view slides over to a photo view and then reveals a beam. The router's isToolTipShown flag
 * limits it to one showing: the first creation sets the flag, and any later creation dismisses at
 * once. Every dismissal tells the router's animation view callback that the tooltip was shown, and
 * asks for favourites to be fetched.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyanimation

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
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.uisdk.Utils

/**
 * One-time tooltip dialog. A tap on the photo runs the favourites or recents action, chosen by
 * showFavourites, and then dismisses the dialog. The defaults give the system the no-argument
 * constructor that it recreates the dialog with, on rotation; by then the router flag is set, so
 * the recreated dialog dismisses at once.
 */
class RequestmoneyanimationFragment(val showFavourites: Boolean = false, val clickListener: AnimationClickListner? = null) : DialogFragment() {
    interface AnimationClickListner {
        fun onAnimationFavouritesClick()
        fun onAnimationRecentsClick()
    }

    companion object {

        /**
         * Degrees the UFO tilts during its slide. The sign is flipped for right-to-left languages.
         */
        private const val rotation = 30
        private const val duration = 1000
        /**
         * Dims the window behind by this fraction, from 0 (none) to 1 (black).
         */
        private const val dimamount = 0.8F
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Relies on onCreateDialog having already built the dialog before onCreateView runs.
        dialog!!.window!!.setGravity(Gravity.TOP)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(dimamount)
        }
        val view = inflater.inflate(R.layout.requestmoneyanimation_fragment, container, false)

        val picView = view.findViewById<ImageView>(R.id.requestmoneypic)
        val textView = view.findViewById<TextView>(R.id.text)
        val beam = view.findViewById<ImageView>(R.id.requestmoneybeam)
        val ufoLayout = view.findViewById<RelativeLayout>(R.id.requestmoneyufo_layout)
        val photoLayout = view.findViewById<RelativeLayout>(R.id.requestmoneyphoto_layout)
        textView.text = activity!!.resources.getString(R.string.requestmoney_animation_swaptext, activity!!.resources.getString(R.string.requestmoney_favourites_animationlabel))
        Glide.with(activity!!).load(ColorDrawable(resources.getColor(R.color.colorPrimary)))
                .apply(RequestOptions.circleCropTransform().dontAnimate())
                .into(picView)
        // The tooltip animation is shown only once
        if (!RequestmoneycoreRouter.isToolTipShown) {
            RequestmoneycoreRouter.isToolTipShown = true
        } else {
            // The view is still built and returned after this. The dismissal still runs onDismiss,
            // so the router callbacks fire even though no tooltip was seen.
            dismiss()
        }
        photoLayout.setOnClickListener {

            // With no listener, as after the system recreates the dialog, a tap only dismisses it.
            if (clickListener != null) {
                if (showFavourites) {

                    clickListener.onAnimationFavouritesClick()

                } else {
                    clickListener.onAnimationRecentsClick()

                }

            }
            dismiss()
        }


        // View positions are known only after layout, so the slide distance is worked out in a
        // one-shot layout listener.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so later layout passes don't restart the animation.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var rotationanim = rotation
                // Left-to-right example: if ufoLayout.left is 600 and the photo is 200 wide,
                // offset is 400, and translationX(-400) moves the UFO 400 px left.
                var offset = (ufoLayout.left - (photoLayout.right - photoLayout.left)).toFloat()
                if (Utils.isRTLLanguage()) {
                    // Right-to-left example: if photoLayout.left is 500 and ufoLayout.right is
                    // 300, offset is -200, so translationX(200) moves the UFO right and tilts it
                    // the other way.
                    offset = -(photoLayout.left - (ufoLayout.right)).toFloat()
                    rotationanim = -rotation
                }
                ufoLayout.animate().translationX(-offset).setDuration(duration.toLong()).rotation(rotationanim.toFloat()).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        beam.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                }).start()

            }
        })

        return view
    }


    // Back press is ignored while the animation dialog is shown
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with setCanceledOnTouchOutside(false), this leaves a photo tap or a call to
        // dismiss() as the only ways to close the dialog.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {}
        }
    }


    override fun getTheme(): Int {
        return R.style.AnimationDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both router hooks are nullable and are skipped when unset. Favourites are fetched on
        // every dismissal, whichever action the tap chose.
        RequestmoneycoreRouter.getRequestmoneyAnimationViewCallback()?.toolTipShown(true)
        RequestmoneycoreRouter.requestmoneycoreFetchFavouritesCallback?.fetchFavourites()
    }
}
