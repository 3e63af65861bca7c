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
 * Title, icon and texts arrive through the constructor and are shown only once the view has been
 * created.
 */
class SuccessDialogFragment(
    private val titleText: String,
    @DrawableRes private val iconId: Int,
    private val messageText: String,
    private val buttonText: String
) :
        AbstractBaseDialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Pins the dialog to the bottom of the screen. A tap outside it closes it just as the done
        // button does.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.view_popup_message,container,false);
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.done).text=buttonText;
        requireView().findViewById<TextView>(R.id.title).text=titleText;
        // activity!! holds here because onViewCreated runs while the fragment is attached. iconId
        // must be a drawable resource.
        GlideApp.with(activity!!).load(iconId).into(requireView().findViewById<ImageView>(R.id.icon))
        requireView().findViewById<TextView>(R.id.message).text=messageText;
        // Done only dismisses; no result is handed back to the caller.
        requireView().findViewById<Button>(R.id.done).setOnClickListener {
            dismiss()
        }
    }

    override fun paintUi() {
    }

}
