package com.evdelia.walletbasesdk.walletbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.uisdk.dialog.AlertDialogListener
import com.evdelia.uisdk.dialog.CustomDialog
import com.evdelia.walletbasesdk.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This Fragment is the Base Fragment for all the fragment need to be created in all Android services apps. This base
 * fragment abstract class will have all the implementation needed for working on error handling. A fragment is implemented in special way by
 * having view model.
 *
 */

abstract class WalletBaseFragment<V : WalletBaseViewModel> : BaseFragment<WalletBaseViewModel>() {

    /**
     * This abstract method must be overridden for getting the view model of a fragment.
     *
     * @return view model of the fragment
     */
    abstract override fun getViewModel(): V

    /**
     * Abstract method to get the fragments view layout.
     *
     * @return xml layout id.
     */
    abstract override fun getLayoutId(): Int

    /**
     * Called to have the fragment instantiate its user interface view. This should not be
     * returned. Any view as well
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          This fragment's parent view. Can be null if none.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return view inflated
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call comes first because bindView and the returned rootView depend on the state
        // it sets up. Subscriptions are added on every view creation and live in
        // compositeDisposable.
        super.onCreateView(inflater, container, savedInstanceState)
        bindView()
        return rootView
    }

    /**
     * This method is used to bind the view model's error and loading subjects to the fragment
     */
    private fun bindView() {
        // observeOn moves delivery to the main thread because dialogs must be shown there. If a
        // stream errors, a generic network-error dialog is shown and that subscription ends.
        compositeDisposable.add(viewModel
                .showMoneyError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> showWalletErrorView(s) }) { throwable -> showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text)) })

        compositeDisposable.add(viewModel.showResponseError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ errorResponse -> showResponseErrorView(errorResponse) }) { throwable -> showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text)) })

        compositeDisposable.add(viewModel.showLocalError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ errorResponse -> showLocalErrorView(errorResponse) })
                { throwable -> showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text)) })

        compositeDisposable.add(viewModel.showSessionExpiredError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> showSessionExpiredError(s) }) { throwable -> showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text)) })

        compositeDisposable.add(viewModel
                .showInternetError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> showInternetErrorView(s) })
                { throwable -> showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text)) })

        // This has no error consumer, so an onError here goes to the RxJavaPlugins global handler.
        compositeDisposable.add(viewModel
                .showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show -> if (show) showLoading() else hideLoading() }))
    }

    /**
     * This method is used to show dialog on internet error
     *
     * @param errorMessage
     */
    open fun showInternetErrorView(errorMessage: String) {
        // The open view hooks default to the same alert dialog, and subclasses override them to
        // change how each kind is presented.
        showDialog(errorMessage)
    }

    /**
     * This method is used to show dialog on response error
     *
     * @param message
     */
    open fun showResponseErrorView(message: String) {
        showDialog(message)
    }

    /**
     * This method is used to show dialog on local error
     *
     * @param message
     */
    open fun showLocalErrorView(message: String) {
        showDialog(message)

    }

    /**
     * Show dialog on wallet error.
     *
     * @param msg error message
     */
    open fun showWalletErrorView(msg: String) {
        // This receives the view model's showMoneyError emissions.
        showDialog(msg)
    }

    /**
     * Show a toast
     *
     * @param message message to be shown
     */
    fun showToast(message: String?) {
        // Nothing is shown when the fragment has no context or the message is null.
        context?.let {context ->
            if(message != null){
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Show an alert dialog with the given message
     *
     * @param msg message to show
     */
    override fun showDialog(msg: String?) {
        // Both callbacks are empty, so either button only dismisses the dialog.
        val dialog = CustomDialog(object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        })
        dialog.showAlertDialog(activity, msg,
                getString(R.string.common_alert_dialog_title),
                getString(R.string.common_ok_btn))
    }

    /**
     * Show a dialog in case of session expired error
     *
     * @param msg message to show
     */
    open fun showSessionExpiredError(msg: String) {
        // Both buttons only close the dialog, and nothing here navigates to
        // sessionExpiredActivity.
        val dialog = CustomDialog(object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        })
        // Strings come from the CoreSDK context, unlike showDialog, which uses the fragment's own
        // getString.
        dialog.showAlertDialog(activity, msg, CoreSDK.getInstance().context.getString(R.string.common_alert_dialog_title),
                CoreSDK.getInstance().context.getString(R.string.common_ok_btn))
    }
}
