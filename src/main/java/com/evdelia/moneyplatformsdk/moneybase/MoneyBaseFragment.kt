package com.evdelia.moneyplatformsdk.moneybase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.logoutsdk.LogoutSDK
import com.evdelia.moneyplatformsdk.R
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.uisdk.dialog.AlertDialogListener
import com.evdelia.uisdk.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/***
 *MoneyBaseFragment for all fragments of money platform module
 */

abstract class MoneyBaseFragment<out V : MoneyBaseViewModel> : BaseFragment<MoneyBaseViewModel>() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs on every onCreateView, so each view recreation adds a fresh set of subscriptions to
        // compositeDisposable.
        bindView()
        return rootView
    }

    /**
     * method subscribes to the view model's error streams and the logout view model's streams
     */
    private fun bindView() {
        // Results are delivered on the main thread because the handlers show dialogs.
        compositeDisposable.add(getViewModel().showMoneyError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ s ->
                    showMoneyErrorView(s)
                }, {
                    // Any stream error shows the generic network error through showDialog, so OK
                    // then finishes the activity.
                    showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text))
                }))

        compositeDisposable.add(getViewModel().showResponseError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ s ->
                    showResponseErrorView(s)
                }, {
                    showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text))
                }))

        compositeDisposable.add(getViewModel().showSessionExpiredError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ s ->
                    this.showSessionExpiredError(s)
                }, {
                    showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text))
                }))

        compositeDisposable.add(getViewModel().showInternetError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ s ->
                    showInternetErrorView(s)
                }, {
                    showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text))
                }))

        // The loading indicator follows the shared logout view model, and is shown while logout
        // runs.
        compositeDisposable.add(LogoutSDK.getLogoutViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it)
                        showLoading()
                    else
                        hideLoading()
                }))

        compositeDisposable.add(LogoutSDK.getLogoutViewModel().processingCompleteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // When logout completes, the session-expired exit flow runs with this
                    // fragment's context.
                    MoneyUtils.exitOnSessionExpiredFlow(this.context)
                }))
    }

    /**
     * Method called when internet is not available to show error in fragment
     *
     * @param errorMessage error message to be shown
     */
    open fun showInternetErrorView(errorMessage: String) {
        // By default each error view shows the finishing dialog; subclasses override these to keep
        // the screen open.
        showDialog(errorMessage)
    }

    /**
     * Method called when api failure response is received for the fragment
     * @param message failure response message
     */
    open fun showResponseErrorView(message: String) {
        showDialog(message)
    }

    /**
     * Method called when api failure response is received for the fragment
     * @param msg failure response message
     */
    open fun showMoneyErrorView(msg: String) {
        showDialog(msg)
    }

    /**
     * method to show error dialog, finishing the activity on ok
     * @param msg msg to be shown
     */
    override fun showDialog(msg: String?) {
        // OK finishes the host activity, and cancel does nothing.
        CustomDialog(object : AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {
                // NOT USED
            }
        }).showAlertDialog(activity, msg,
                getString(R.string.common_alert_dialog_title),
                getString(R.string.common_ok_btn))
    }

    /**
     * method to handle session expired callback
     */
    open fun showSessionExpiredError(msg: String) {
        // Unlike showDialog, OK here does not finish the activity; it starts logout, and the
        // result arrives through processingCompleteResponse in bindView.
        val dailog = CustomDialog(object : AlertDialogListener {
            override fun onOkClick() {
                // The flag is read when OK is pressed, not when the dialog opens.
                if (MoneyUtils.SESSION_EXPIRED_CHECK)
                    getViewModel().callLogoutForMoneyUser()
            }

            override fun onCancelClick() {
                // NOT USED
            }
        })

        // If the fragment is detached, activity is null and null is passed on.
        dailog.showAlertDialog(activity, msg,
                CoreSDK.getInstance().context.getString(R.string.common_alert_dialog_title),
                CoreSDK.getInstance().context.getString(R.string.common_ok_btn))
    }


    /**
     * method returns layout id of view
     * @return layout id of view
     */
    abstract override fun getLayoutId(): Int

    /**
     * create view model of the fragment
     * @return view model of the fragment
     */
    abstract override fun getViewModel(): MoneyBaseViewModel


}
