/*
 * Shows a one-time dimmed hint dialog pinned to the top of the screen. In it, a layout slides and
 * tilts toward a photo, and a beam appears when that motion ends. The global
 * BillPayRouter.isToolTipShown flag limits the hint to one showing: the first onCreateView sets
 * the flag, and any later one dismisses at once. Tapping the photo calls the listener's recents or
 * favourites method and dismisses. Each dismissal then notifies the router's animation view
 * callback and asks its favourites callback to fetch favourites. Back presses are swallowed and
 * outside touches do not cancel, so the user can only leave by tapping the photo.
 */
package com.evdelia.billpayfmacore.billPayHomeAnimation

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
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.uisdk.Utils

/**
 * Top-anchored hint dialog. showFavourites picks the label, the circle colour and which listener
 * method a photo tap calls. The defaults give the system the no-argument constructor that it
 * recreates the dialog with, on rotation; by then the router flag is set, so the recreated dialog
 * dismisses at once.
 */
class BillPayhomeanimationFragment(
    private  val showFavourites: Boolean = false,
    private val clickListener: AnimationClickListner? = null): DialogFragment()   {

    companion object {
        /**
         * Length in milliseconds of the slide and tilt.
         */
        private const val duration = 1000
        /**
         * Tilt in degrees applied to the sliding layout, negated for RTL.
         */
        private const val rotation = 30
        /**
         * Dim fraction, from 0 to 1, behind the dialog window.
         */
        private const val dimamount = 0.8f
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // onCreateDialog runs before onCreateView when the fragment is shown as a dialog, which is
        // what these non-null assertions rely on.
        dialog!!.window!!.setGravity(Gravity.TOP)
        dialog!!.setCanceledOnTouchOutside(false)
        val window =dialog!!.window
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(dimamount)
        }
        val view = inflater.inflate(R.layout.billpayhomeanimation_fragment, container, false)

        val pic = view.findViewById<ImageView>(R.id.pic)
        val text = view.findViewById<TextView>(R.id.text)
        val beam = view.findViewById<ImageView>(R.id.beam)
        val ufo = view.findViewById<RelativeLayout>(R.id.ufo_layout)
        val photo = view.findViewById<RelativeLayout>(R.id.photo_layout)

        // When showFavourites is true, the text uses the recents label and the circle uses
        // colorAccent; otherwise it uses the favourites label and colorPrimary.
        if(showFavourites){
            text.text = activity!!.resources.getString(R.string.billpay_animation_swaptext,activity!!.resources.getString(R.string.billpay_recents_animationlabel))

            // Glide crops a plain colour drawable to a circle, giving a filled dot in pic;
            // dontAnimate skips the fade-in.
            Glide.with(activity!!).load(ColorDrawable(this.resources.getColor(R.color.colorAccent))).apply(RequestOptions.circleCropTransform().dontAnimate()).into(pic)
        }else {
            text.text = activity!!.resources.getString(R.string.billpay_animation_swaptext,activity!!.resources.getString(R.string.billpay_favourites_animationlabel))
            Glide.with(activity!!).load(ColorDrawable(this.resources.getColor(R.color.colorPrimary))).apply(RequestOptions.circleCropTransform().dontAnimate()).into(pic)
        }

        // When the flag was already set, the view is still built and returned, but the dialog
        // closes at once.
        if(!BillPayRouter.isToolTipShown){
            BillPayRouter.isToolTipShown = true;
        }else{
            dismiss()
        }

        photo.setOnClickListener {
            // With no listener, a tap only dismisses.
            if (clickListener != null) {
                if (showFavourites) {
                    clickListener!!.onAnimationFavouritesClick()
                } else {
                    clickListener!!.onAnimationRecentsClick()
                }
            }
            dismiss()
        }

        // Positions are read in a global layout callback because getLeft and getRight only hold
        // real values after layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout()
            {
                // Ensure you call it only once :
               view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                var final: Float
                var angle: Int
                // Example: ufo left 500 and photo width 120 give final 380, so translationX(-380)
                // moves the ufo 380 px left while it tilts 30 degrees.
                final = (ufo.getLeft() - (photo.getRight() - photo.getLeft())).toFloat()
                angle = rotation


                // In RTL layouts the distance and the rotation are mirrored.

                if (Utils.isRTLLanguage()) {
                    // Example: photo left 600 and ufo right 200 give final -400, so
                    // translationX(400) moves the ufo 400 px right with a -30 degree tilt.
                    final = -(photo.getLeft() - ufo.getRight()).toFloat()
                    angle = -rotation
                }

                ufo.animate()
                    .translationX(-final)
                    .setDuration(duration.toLong()).rotation(angle.toFloat()).setListener(object :
                        Animator.AnimatorListener {
                        // The beam only becomes visible once the slide finishes.
                        override fun onAnimationEnd(animator: Animator) {
                           beam.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationRepeat(animator: Animator) {

                        }

                        override fun onAnimationStart(animator: Animator) {

                        }

                    }).start();
            }

        });

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the style from getTheme.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                // Back press is ignored while the animation dialog is shown.
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AnimationDialogTheme;
    }

    interface AnimationClickListner {
        fun onAnimationRecentsClick()
        fun onAnimationFavouritesClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the immediate one when the hint was already shown, so
        // the router always gets the tooltip-shown signal and a favourites fetch.
        BillPayRouter.getPaymerchantAnimationViewCallback().toolTipShown(true);
        BillPayRouter.billPayHomeFavouritesCallback.fetchFavourites();
    }

}
