/*
 * Turns view-model error streams into on-screen error handling. After the base view is created,
 * bindView subscribes to the general error stream and to the session-expired stream. Each error
 * model is routed by its action type to one of three views: a dismissable alert, an alert that
 * finishes the activity, or a full-screen error state with a retry action. Plain string errors
 * passed to showDialog are wrapped into an error model and routed the same way. The
 * session-expired path hands the expiry action and the exit flow to the error-state screen.
 */
package com.evdelia.dbxpplatformssdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.dbxperrorstatesdk.ErrorStateSDK
import com.evdelia.dbxperrorstatesdk.showerror.ShowErrorFlowCallBack
import com.evdelia.dbxpplatformssdk.R
import com.evdelia.dbxpplatformssdk.model.DbxpBaseErrorModel
import com.evdelia.dbxpplatformssdk.util.DbxpUtil
import com.evdelia.uisdk.dialog.AlertDialogListener
import com.evdelia.uisdk.dialog.MaterialDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class DbxpBaseFragment<V : DbxpBaseViewModel> : BaseFragment<DbxpBaseViewModel>() {
    abstract override fun getViewModel(): V

    abstract override fun getLayoutId(): Int
    private var dialogListener: AlertDialogListener? = null
    private var errordialog: MaterialDialog? = null

    open fun showViewWithDismiss(mobiquityErrorModel: DbxpBaseErrorModel) {
        showDismissableDialog(mobiquityErrorModel.message)
    }
    open fun showViewWithExit(mobiquityErrorModel: DbxpBaseErrorModel) {
        showExitDialog(mobiquityErrorModel.message)
    }
    open fun showViewWithRetry(dbxpErrorModel: DbxpBaseErrorModel) {
        // The callback is assigned before init, so the error screen's button runs the model's
        // actionHandler and cancelling finishes the host activity.
        ErrorStateSDK.showErrorFlowCallBack = object :
            ShowErrorFlowCallBack {
            override fun onActionButtonClick() {
                dbxpErrorModel.actionHandler.invoke()
            }
            override fun onCancel() {
                if(activity != null){
                    activity?.finish()
                }
            }
        }
        ErrorStateSDK.init(
            dbxpErrorModel.icon,
            dbxpErrorModel.message,
            dbxpErrorModel.title,
            dbxpErrorModel.description,
            dbxpErrorModel.buttonText
        )
    }

    /**
     * Method with default implementation for binding view . All the user interaction observables
     * should be subscribed here
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class runs first, and the rootView returned below comes from it, not from any
        // inflation in this method.
        super.onCreateView(inflater, container, savedInstanceState)
        bindView()
        return rootView
    }

    private fun bindView() {
        // OK runs the shared session-expiry action with the host activity; cancel does nothing.
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                DbxpUtil.actionOnClickOfSessionExpiryButton.invoke(requireActivity())
            }

            override fun onCancelClick() {
            }
        }

        // A stream error, as opposed to an emitted error model, becomes a generic server-error
        // message shown through showDialog instead of being left unhandled.
        compositeDisposable.add(
            getViewModel().showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model -> showMobiquityError(model) },
                    { throwable ->
                        showDialog(resources.getString(R.string.server_error_try_later))
                    }))

        compositeDisposable.add(
            getViewModel().getMobiquityShowSessionExpiredError()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        showSessionExpiredDialog(model.message)
                        // The activity finishes right after the session-expired screen is started.
                        // The screen's callbacks hold their own reference to the activity,
                        // captured in showSessionExpiredDialog.
                        if(activity != null){
                            activity?.finish()
                        }
                    },
                    { throwable ->
                        showDialog(CoreSDK.getInstance().context.getString(R.string.server_error_try_later))
                    }))

    }

    open fun showMobiquityError(dbxpErrorModel: DbxpBaseErrorModel) {
        // actionType is a string matched against the enum constant names. A null or unmatched
        // value falls through to the retry screen.
        if (DbxpBaseErrorModel.ActionType.DISMISS.name == dbxpErrorModel.actionType) {
            showViewWithDismiss(dbxpErrorModel)
        } else if (DbxpBaseErrorModel.ActionType.EXIT.name == dbxpErrorModel.actionType) {
            showViewWithExit(dbxpErrorModel)
        } else {
            showViewWithRetry(dbxpErrorModel)
        }
    }

    override fun showDialog(msg: String) {
        // The bare message is wrapped into an error model by DbxpUtil, and that model's action
        // type decides which of the three views appears.
        showMobiquityError(DbxpUtil.getMobiquityErrorViewModel(msg.toString()))
    }

    open fun showSessionExpiredDialog(message: String?) {
        // The activity is captured now so that the callbacks, which run later, still reach it even
        // if the fragment has detached and activity would return null.
        val hostActivity = activity

        ErrorStateSDK.showErrorFlowCallBack = object :
            ShowErrorFlowCallBack {
            override fun onActionButtonClick() {
                // Both the button and cancel run the shared expiry action (only while an activity
                // was captured) and then the exit flow, so either choice leaves the session.
                hostActivity?.let { DbxpUtil.actionOnClickOfSessionExpiryButton.invoke(it) }
                DbxpUtil.exitOnSessionExpiredFlow(hostActivity)
            }

            override fun onCancel() {
                hostActivity?.let { DbxpUtil.actionOnClickOfSessionExpiryButton.invoke(it) }
                DbxpUtil.exitOnSessionExpiredFlow(hostActivity)
            }
        }
        // The icon and all texts come from fixed resources: the timeout drawable, the
        // session-expired title, the expired-or-terminated description and an OK label.
        ErrorStateSDK.init(
            (R.drawable.timeout),
            "",
            CoreSDK.getInstance().context.getString(R.string.session_expired),
            CoreSDK.getInstance().context.getString(R.string.session_expired_or_terminated_message),
            CoreSDK.getInstance().context.getString(R.string.button_ok)
        )
    }

    fun logoutApp() {
        // Clears any loading indicator before handing control to the session-expiry action.
        hideLoading()
        DbxpUtil.actionOnClickOfSessionExpiryButton.invoke(requireActivity())
    }


    /**
     * Display a popup with the provided message with ok button & on ok button click action
     * the popup will be dismissed.
     *
     * @param msg message to be displayed in the popup
     */
    open fun showDismissableDialog(msg: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(getString(R.string.title_error))
            .setMessage(msg)
            .setIcon(R.drawable.session_error_icon)
            .setPositiveButton(getString(R.string.button_ok)) { dialog, _ -> dialog.dismiss() }

        val dialog = builder.create()
        // Back press cannot close this alert, so it closes only through OK.
        dialog.setCancelable(false)
        dialog.show()
    }

    open fun showExitDialog(msg: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(getString(R.string.title_error))
            .setMessage(msg)
            .setIcon(R.drawable.session_error_icon)
            .setPositiveButton(getString(R.string.button_ok)) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                if(activity != null){
                    activity?.finish()
                }
            }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }
}
