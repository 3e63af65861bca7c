/*
 * Shows an error model as a full-screen dialog. onCreate picks the no-title full-screen style and
 * hides the activity's status bar. onStart stretches the dialog window to fill its parent.
 * onCreateView fills the layout's MobiquityErrorView with the model's texts and image through
 * MobiquityUtils. The button then dismisses the dialog before running the model's actionHandler.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.evdelia.moneyplatformsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.view.MobiquityErrorView

/**
 * Full-screen dialog whose title, description, image and button text all come from the error model
 * passed in. The default model gives the system the no-argument constructor that it recreates the
 * dialog with, on rotation; the recreated dialog shows the general error, and its button dismisses.
 */
class MobiquityBaseErrorFragment(private val mobiquityErrorModel: MobiquityBaseErrorModel = MobiquityBaseErrorModel()) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it is
        // set here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onStart() {
        super.onStart()
            // The window belongs to the dialog, which exists by onStart, so the full-size layout
            // is applied here.
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = requireActivity().layoutInflater.inflate(R.layout.mobiquity_base_dialog_layout, container, false)

        if (view != null) {
            // Without this view in the layout, the inflated view is still returned, just with no
            // texts, image or button action.
            if (view.findViewById<MobiquityErrorView>(R.id.mobiquityErrorLayout) != null) {
                view.findViewById<MobiquityErrorView>(R.id.mobiquityErrorLayout)
                    .setErrorTitleText(MobiquityUtils.getTitleErrorMessage(mobiquityErrorModel))
                view.findViewById<MobiquityErrorView>(R.id.mobiquityErrorLayout)
                    .setErrorDescriptionText(MobiquityUtils.getDescriptionMessage(mobiquityErrorModel))
                view.findViewById<MobiquityErrorView>(R.id.mobiquityErrorLayout)
                    .setErrorButtonText(MobiquityUtils.getButtonText(mobiquityErrorModel))
                view.findViewById<MobiquityErrorView>(R.id.mobiquityErrorLayout)
                    .setErrorImageDrawable(
                        resources.getDrawable(
                            MobiquityUtils.getErrorDrawable(
                                mobiquityErrorModel
                            )
                        )
                    )
                view.findViewById<MobiquityErrorView>(R.id.mobiquityErrorLayout)
                    .setActionButtonListner {
                        // The dialog is dismissed first, so whatever the handler starts runs with
                        // this dialog already closing.
                        dialog!!.dismiss()
                        mobiquityErrorModel.actionHandler.invoke()
                    }
            }
        }

        return view

    }
}
