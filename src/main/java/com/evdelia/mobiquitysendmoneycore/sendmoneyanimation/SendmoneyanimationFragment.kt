package com.evdelia.mobiquitysendmoneycore.sendmoneyanimation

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
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.uisdk.Utils

/**
 * Class to show the animation fragment for send money functionality.
 *
 * @property showFavourites flag to choose favourites or recents on click.
 * @property clickListener click listener for the tab click.
 *
 * The defaults give the system the no-argument constructor that it recreates the dialog with, on
 * rotation; by then the router flag is set, so the recreated dialog dismisses at once.
 *
 */
class SendmoneyanimationFragment(val showFavourites: Boolean = false, val clickListener: AnimationClickListner? = null) : DialogFragment() {
    /**
     * rotation is in degrees, duration in milliseconds, and dimamount is the dim level behind the
     * dialog, from 0 to 1.
     */
    companion object {
        private const val rotation = 30
        private const val duration = 1000
        private const val dimamount = 0.8f
    }

    /**
     * Creates the view for the animation dialog: sets the window gravity and dim,
     * fills the label and starts the animation once laid out.
     *
     * @param inflater LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle containing the saved instance state, if any.
     * @return View The view for the fragment's UI.
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setGravity(Gravity.TOP)
        // Outside touches and back presses are ignored, so the user closes the dialog only by
        // tapping the photo layout.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(dimamount)
        }
        val view: View =
            inflater.inflate(R.layout.sendmoneyanimation_fragment, container, false)
        val namePhotoImage = view.findViewById<ImageView>(R.id.pic)
        val namePhotoText = view.findViewById<TextView>(R.id.text)
        val beamView = view.findViewById<ImageView>(R.id.beam)
        val ufoLayout = view.findViewById<RelativeLayout>(R.id.ufo_layout)
        val namePhotoLayout = view.findViewById<RelativeLayout>(R.id.photo_layout)
        namePhotoText.text = activity!!.resources.getString(
            R.string.sendmoney_animation_swaptext,
            activity!!.resources.getString(R.string.sendmoney_favourites_animationlabel)
        )
        Glide.with(activity!!).load(ColorDrawable(resources.getColor(R.color.colorPrimary)))
            .apply(RequestOptions.circleCropTransform().dontAnimate()).into(namePhotoImage)

        // Only the first creation while isToolTipShown is false keeps the dialog open. Later ones
        // dismiss it at once.
        if (!SendmoneyRouter.isToolTipShown) {
            SendmoneyRouter.isToolTipShown = true
        } else {
            dismiss()
        }


        namePhotoLayout.setOnClickListener {
            if (clickListener != null) {
                if (showFavourites) {
                    clickListener.onAnimationFavouritesClick()
                } else {
                    clickListener.onAnimationRecentsClick()
                }
            }
            dismiss()
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the animation starts only once, on the first
                // layout pass, when view bounds are known.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If ufoLayout.left is 600 and the photo layout is 200 wide, the ufo moves 400 px
                // left, so its left edge ends at 200.
                var animateDistance =
                    (ufoLayout.left - (namePhotoLayout.right - namePhotoLayout.left)).toFloat()
                var animateRotation = rotation.toFloat()
                // In right-to-left layouts the ufo moves right until its right edge meets the
                // photo's left edge. For example, from right 300 to left 900 it moves 600. The
                // tilt is mirrored.
                if (Utils.isRTLLanguage()) {
                    animateDistance = -(namePhotoLayout.left - ufoLayout.right).toFloat()
                    animateRotation *= -1
                }

                ufoLayout.animate().translationX(-animateDistance).setDuration(duration.toLong())
                    .rotation(animateRotation)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        // The beam appears only after a full run. A cancelled animation leaves it
                        // hidden.
                        override fun onAnimationEnd(animation: Animator) {
                            beamView.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    }).start()
            }
        })

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {}
        }
    }


    override fun getTheme(): Int = R.style.AnimationDialogTheme
    /**
     * Every dismissal marks the tooltip as shown and asks for favourites to be fetched.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SendmoneyRouter.sendmoneyAnimationViewCallback.toolTipShown(true)
        SendmoneyRouter.sendmoneyFetchFavouritesCallback.fetchFavourites()

    }

    interface AnimationClickListner {
        fun onAnimationFavouritesClick()
        fun onAnimationRecentsClick()
    }
}
