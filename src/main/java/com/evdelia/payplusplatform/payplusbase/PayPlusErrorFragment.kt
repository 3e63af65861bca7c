/*
 * Shows a PayPlusErrorModel as a full-screen dialog. Its title, description, button text and image
 * all come from PayPlusUtils lookups on the model. The action button closes the dialog and then
 * runs the model's optional actionHandler, and the back arrow only closes it.
 */
package com.evdelia.payplusplatform.payplusbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdelia.payplusplatform.R
import com.evdelia.payplusplatform.payplusbase.model.PayPlusErrorModel
import com.evdelia.payplusplatform.utils.PayPlusUtils
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.payplus_base_dialog_layout.view.*

/**
 * The default model gives the system the no-argument constructor that it recreates the dialog with,
 * on rotation; the recreated dialog shows the server error, and its button dismisses.
 */
class PayPlusErrorFragment(private val payPlusErrorModel: PayPlusErrorModel = PayPlusErrorModel()) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built after this point, so the
        // full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Plain assignment replaces any other systemUiVisibility flags set on the host activity's
        // window.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Sizing is done in onStart because the dialog's window exists by then, and it stretches
        // the dialog to fill the screen both ways.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated with the activity's inflater. If there is no activity, every setter
        // below is skipped and null is returned.
        val view=activity?.layoutInflater?.inflate(R.layout.payplus_base_dialog_layout, container,false)
        view?.payplusErrorLayout?.setErrorTitleText(PayPlusUtils.getTitleErrorMessage(payPlusErrorModel))
        view?.payplusErrorLayout?.setErrorDescriptionText(PayPlusUtils.getDescriptionMessage(payPlusErrorModel))
        view?.payplusErrorLayout?.setErrorButtonText(PayPlusUtils.getButtonText(payPlusErrorModel))
        view?.payplusErrorLayout?.setErrorImageDrawable(resources.getDrawable(PayPlusUtils.getErrorDrawable(payPlusErrorModel)))
        view?.payplusErrorLayout?.setActionButtonListner(View.OnClickListener {
            // The dialog is dismissed before the handler runs, and a null handler leaves dismissal
            // as the only effect.
            dialog?.dismiss()
            payPlusErrorModel.actionHandler?.invoke()
        })
        view?.payplusErrorLayout?.setBackArrrowClickListner(View.OnClickListener {
            dialog?.dismiss()
        })
        return view





    }
}
