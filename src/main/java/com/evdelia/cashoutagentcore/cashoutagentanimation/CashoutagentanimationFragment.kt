/*
 * Shows the swap hint as a dimmed dialog pinned to the top of the screen. Back presses and outside
 * taps do not close it; only a tap on the photo layout does, after the tap is passed to the
 * listener. The router's isToolTipShown flag limits it to one showing, so a later instance
 * dismisses itself at once. Every dismissal reports the hint as shown and asks the router to fetch
 * favourites. AnimationLayoutListener runs the slide animation once layout is done.
 */
package com.evdelia.cashoutagentcore.cashoutagentanimation

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R

/**
 * Dialog pinned to the top of the screen that plays the one-time swap animation. showFavourites
 * picks the label and colour, and which listener method a tap calls. The defaults give the system
 * the no-argument constructor that it recreates the dialog with, on rotation; by then the router
 * flag is set, so the recreated dialog dismisses at once.
 */
public class CashoutagentanimationFragment(private val showFavourites:Boolean = false,private val clickListener :AnimationClickListner? = null) : DialogFragment() {

    companion object {
        /**
         * Slide length in milliseconds and tilt in degrees, both read by AnimationLayoutListener.
         */
        const val duration : Int = 1000
        const val rotation : Int = 30
        const val dimamount : Float = 0.8f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog exists here because DialogFragment creates it before the view.
        dialog!!.window!!.setGravity(Gravity.TOP)
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        if (window != null) {

            // add a dim
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val dim = 0.8f
            window.setDimAmount(dim)
        }
        val view = inflater.inflate(R.layout.cashoutagentanimation_fragment, container, false)
        val image = view.findViewById<ImageView>(R.id.pic)
        val text = view.findViewById<TextView>(R.id.text)
        val beam = view.findViewById<ImageView>(R.id.beam)
        val ufoLayout = view.findViewById<RelativeLayout>(R.id.ufo_layout)
        val photoLayout = view.findViewById<RelativeLayout>(R.id.photo_layout)

        // True shows the recents label on an accent-coloured circle; false shows the favourites
        // label on a primary-coloured one.
        if(showFavourites){

            text.text = activity!!.resources.getString(R.string.cashoutagent_animation_swaptext,activity!!.resources.getString(R.string.cashoutagent_recents_animationlabel))
            // Glide draws the flat colour drawable as a circle, and dontAnimate skips the fade.
            Glide.with(activity!!).load(ColorDrawable(resources.getColor(R.color.colorAccent))).apply(RequestOptions.circleCropTransform().dontAnimate()).into(image)
        }else{

            text.text = activity!!.resources.getString(R.string.cashoutagent_animation_swaptext,activity!!.resources.getString(R.string.cashoutagent_favourites_animationlabel))
            Glide.with(activity!!).load(ColorDrawable(resources.getColor(R.color.colorPrimary))).apply(RequestOptions.circleCropTransform().dontAnimate()).into(image)
        }

        // The first instance sets the flag. Any later instance dismisses at once, but it still
        // builds and returns its view.
        if(!CashoutagentcoreRouter.isToolTipShown){
            CashoutagentcoreRouter.isToolTipShown = true
        }else{
            dismiss()

        }


        photoLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // With a null listener, as in an instance recreated through the default arguments,
                // the tap only closes the dialog.
                if(clickListener!=null){

                    if(showFavourites){
                        clickListener.onAnimationFavouritesClick()
                    }else{
                        clickListener.onAnimationRecentsClick()
                    }
                }

                dismiss()
            }
        })
        // The animation needs measured positions, so it waits for the first layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(AnimationLayoutListener(view,ufoLayout,photoLayout,beam))
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty onBackPressed makes back presses do nothing.
        return object :Dialog(activity!!, theme){
            override fun onBackPressed() {

            }
        }
    }
    override fun getTheme(): Int {
        return R.style.AnimationDialogTheme
    }

    /**
     * Runs on every dismissal, including the immediate one from the repeat guard.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        CashoutagentcoreRouter.getCashoutAgentAnimationViewCallback().toolTipShown(true)
        CashoutagentcoreRouter.cashoutagentFetchFavouritesCallback.fetchFavourites()
    }


    public interface AnimationClickListner{
        public fun onAnimationFavouritesClick()
        public fun onAnimationRecentsClick()
    }

}
