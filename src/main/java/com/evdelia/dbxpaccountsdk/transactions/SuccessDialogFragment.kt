/*
 * Shows a popup anchored to the bottom of the screen with a title, an icon, a message and one
 * button that closes it. The constructor stores the texts and icon in the arguments, onCreateView
 * positions the dialog window and inflates the layout, and onViewCreated reads the arguments back
 * through the getters and fills the views. Tapping outside the dialog or pressing the button
 * dismisses it.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.evdelia.dbxpaccountsdk.R
import com.glide.slider.library.svg.GlideApp

/**
 * Title, icon and texts arrive through the constructor, which keeps them in the arguments, so the
 * system can recreate the dialog with the no-argument constructor; they are shown only once the
 * view has been created.
 */
class SuccessDialogFragment() :
        AbstractBaseDialogFragment() {

    constructor(
        titleText: String,
        @DrawableRes iconId: Int,
        messageText: String,
        buttonText: String
    ) : this() {
        arguments = Bundle().apply {
            putString("titleText", titleText)
            putInt("iconId", iconId)
            putString("messageText", messageText)
            putString("buttonText", buttonText)
        }
    }

    /**
     * Each getter reads the arguments bundle again on every access. requireArguments throws if the
     * fragment has no arguments. A missing string key yields null, and a missing icon id yields 0.
     */
    private val titleText get() = requireArguments().getString("titleText")
    @get:DrawableRes private val iconId get() = requireArguments().getInt("iconId")
    private val messageText get() = requireArguments().getString("messageText")
    private val buttonText get() = requireArguments().getString("buttonText")

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Relies on the dialog already existing here, which holds when the fragment is shown as a
        // dialog, because the dialog is built before the view is created.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.setCanceledOnTouchOutside(true)
        // attachToRoot is false because the dialog fragment attaches the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.view_popup_message,container,false);
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.done).text=buttonText;
        requireView().findViewById<TextView>(R.id.title).text=titleText;
        // Glide loads the drawable resource id and ties the request to the host activity, so the
        // fragment must still be attached.
        GlideApp.with(activity!!).load(iconId).into(requireView().findViewById<ImageView>(R.id.icon))
        requireView().findViewById<TextView>(R.id.message).text=messageText;
        requireView().findViewById<Button>(R.id.done).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Left empty because the base class requires it; the views get no colouring.
     */
    override fun paintUi() {
    }

}
