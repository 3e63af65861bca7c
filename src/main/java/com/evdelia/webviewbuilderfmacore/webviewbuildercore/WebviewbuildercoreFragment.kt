/*
 * Shows web content through the inherited web-view builder and replaces it with an inline error
 * panel when loading fails. Two error models are filled from string resources in
 * onActivityCreated. showError picks the no-internet model for a host-lookup failure and the
 * server model for any other code. showMobiquityError swaps the panels, and showErrorHandlingUI
 * fills the panel's heading, description, image and button from the chosen model. Pressing the
 * button restores the web view panel and runs the model's action handler, which either rebuilds
 * this fragment or finishes the activity.
 */
package com.evdelia.webviewbuilderfmacore.webviewbuildercore

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularLight
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.webviewbuildercore.webviewbuilder.WebViewBuilderFragment
import com.evdelia.webviewbuilderfmacore.R

class WebviewbuildercoreFragment : WebViewBuilderFragment() {

    /**
     * Both models are filled in onActivityCreated and reused for every later error.
     */
    private var noInternetErrorModel = MobiquityBaseErrorModel()
    private var serverErrorModel = MobiquityBaseErrorModel()

    /**
     * Returned by getViewModel as the base view model for this fragment.
     */
    var webviewbuildercoreViewModel =
        WebviewbuildercoreViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return webviewbuildercoreViewModel
    }

    override fun getLayoutId() = R.layout.webviewbuildercore_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setNoInternetErrorModel()
        setServerErrorModel()

    }


    private fun setNoInternetErrorModel() {
        noInternetErrorModel.actionType = MobiquityBaseErrorModel.ActionType.RETRY.name
        noInternetErrorModel.errorType = MobiquityBaseErrorModel.ErrorType.INTERNET_ERROR.name
        noInternetErrorModel.layoutType = MobiquityBaseErrorModel.LayoutType.VIEW.name
        noInternetErrorModel.message =
            resources.getString(R.string.common_internet_error_title)
        // Retry by detaching and re-attaching this fragment so its view is rebuilt
        noInternetErrorModel.actionHandler = {
            with(fragmentManager) {
                // fragmentManager is null while this fragment is not attached, and in that case
                // the safe calls skip the retry entirely.
                this?.beginTransaction()?.detach(this@WebviewbuildercoreFragment)
                    ?.attach(this@WebviewbuildercoreFragment)
                    ?.commit()
            }
        }
    }

    private fun setServerErrorModel() {
        // No action handler is set here; the button click in showErrorHandlingUI assigns one that
        // finishes the activity for DISMISS models.
        serverErrorModel.actionType = MobiquityBaseErrorModel.ActionType.DISMISS.name
        serverErrorModel.errorType = MobiquityBaseErrorModel.ErrorType.SERVER_ERROR.name
        serverErrorModel.layoutType = MobiquityBaseErrorModel.LayoutType.VIEW.name
        serverErrorModel.message =
            resources.getString(R.string.common_server_error_title)
    }

    override fun showError(errorCode: Int) {
        // Only a host lookup failure counts as no internet; a timeout or connect failure code, for
        // example, falls to the server model with its dismiss button.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            showMobiquityError(noInternetErrorModel)
        } else {
            showMobiquityError(serverErrorModel)
        }
    }

    fun showMobiquityError(mobiquityErrorModel: MobiquityBaseErrorModel) {
        // view!! requires the fragment's view to exist, so this must only be called between view
        // creation and destruction.
        view!!.findViewById<LinearLayout>(R.id.mobiquityInlineErrorView).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.webViewLayout).visibility =
            View.GONE
        showErrorHandlingUI(mobiquityErrorModel)
    }

    fun showErrorHandlingUI(mobiquityErrorModel: MobiquityBaseErrorModel) {
        this.hideLoading()
        view!!.findViewById<TextViewHeadingTitleRegularMedium>(R.id.mobiquityerror_view_heading).text =
            MobiquityUtils.getTitleErrorMessage(mobiquityErrorModel)
        view!!.findViewById<TextViewHeadingTitleRegularLight>(R.id.mobiquityerror_view_description).text =
            MobiquityUtils.getDescriptionMessage(mobiquityErrorModel)
        view!!.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton).background =
            resources.getDrawable(R.drawable.webviewbuilder_ok_background)
        view!!.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton).text =
            MobiquityUtils.getButtonText(mobiquityErrorModel)
        view!!.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton).setTextColor(
            resources.getColor(
                R.color.white
            )
        )

        view!!.findViewById<CustomImageview>(R.id.mobiquityerror_view_image).setImageDrawable(
            resources.getDrawable(
                MobiquityUtils.getErrorDrawable(
                    mobiquityErrorModel
                )
            )
        )

        view!!.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton).setOnClickListener {
            // Any handler on a DISMISS model is replaced at click time, so the server error button
            // always finishes the hosting activity.
            if (MobiquityBaseErrorModel.ActionType.DISMISS.name == mobiquityErrorModel.actionType) {
                mobiquityErrorModel.actionHandler = {
                    requireActivity().finish()
                }
            }

            // The panels are swapped back before the handler runs, so the web view is visible
            // again whatever the handler then does.
            view!!.findViewById<View>(R.id.webViewLayout).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.mobiquityInlineErrorView).visibility = View.GONE
            mobiquityErrorModel.actionHandler.invoke()
        }
    }
}
