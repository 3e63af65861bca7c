/*
 * Base fragment that turns a view model's error streams into dialogs. When the view is created, it
 * registers the view model in MobiquityUtils, builds the session-expiry dialog listener and
 * subscribes to the view model's error subject and its session-expiry subject. Error models pass
 * through showMobiquityError, which picks dismiss or retry by actionType; by default both open
 * MobiquityBaseErrorFragment. BaseFragment's showDialog and showSessionExpiredErrorDialog hooks
 * are routed into these same paths, so subclasses can override a single place.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.mobiquityuilibrary.Utils.CENTER
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This is an abstract base class which acts as base for all fragments. Which has the abstract methods
 * with declaration that is implemented in classes which inherits the class
 */
abstract class MobiquityBaseFragment<V : MobiquityBaseViewModel>:BaseFragment<MobiquityBaseViewModel>() {
    /**
     * Shared by every session-expiry dialog; it is only set in bindView, so it stays null if a
     * dialog opens before the view is created.
     */
    private var dialogListener: AlertDialogListener? = null
    /**
     * Each call to showSessionExpiredDialog replaces this with a new dialog instance.
     */
    private var errordialog: MaterialDialog? = null

    abstract override fun getLayoutId(): Int
    abstract override fun getViewModel():MobiquityBaseViewModel

    /**
     * Showing an error view with dismiss button
     */

    open fun showViewWithDismiss(mobiquityErrorModel: MobiquityBaseErrorModel) {
        // Both variants do the same thing by default; subclasses override one or both to make them
        // differ.
        setupErrorViewUI(mobiquityErrorModel)
    }

    /**
     * Showing an error view with retry button
     */

    open fun showViewWithRetry(mobiquityErrorModel: MobiquityBaseErrorModel) {
        setupErrorViewUI(mobiquityErrorModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the superclass call so the view model and rootView are used only once the
        // base setup has finished.
        bindView()
        return rootView
    }

    private fun bindView() {
        // Each fragment that creates its view overwrites this shared slot, so the most recently
        // created fragment's view model is the current one.
        MobiquityUtils.currentViewModel = viewModel
        // OK hands the host activity to MobiquityUtils' session-expiry action; cancel does
        // nothing.
        dialogListener = object :AlertDialogListener {
            override fun onOkClick() {
               MobiquityUtils.actionOnClickOfSessionExpiryButton(requireActivity())
            }

            override fun onCancelClick() {

            }

        }

        // Results are observed on the main thread because they open dialogs. If the stream itself
        // errors, the subscription ends and a generic network-error message is shown instead.
        compositeDisposable.add(viewModel.showMobiquityError.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    showMobiquityError(it)
                },
                {
                    this.showDialog(resources.getString(R.string.common_network_error_text))
                }
            ))

        compositeDisposable.add(viewModel.mobiquityShowSessionExpiredError.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Only the model's message is used; activity is null when the fragment is
                    // detached.
                    showSessionExpiredDialog(
                        it.message,
                        activity
                    )
                },
                {
                    this.showDialog(CoreSDK.getInstance().context.getString(R.string.common_network_error_text))
                }
            ))

    }

    /**
     * Decides wheather to show the error view with retry or dismiss button.This decided based on
     * the argument passed in MobiquityBaseErrorModel
     */

    open fun showMobiquityError(mobiquityErrorModel: MobiquityBaseErrorModel) {
        // Only an actionType equal to the DISMISS enum's name string chooses dismiss; for example
        // "RETRY" or any unknown value falls through to retry.
        when (mobiquityErrorModel.actionType) {
            MobiquityBaseErrorModel.ActionType.DISMISS.name -> {
                showViewWithDismiss(mobiquityErrorModel)
            }
            else -> {
                showViewWithRetry(mobiquityErrorModel)
            }
        }
    }

    /**
     * Setting up the UI of error screen with the given input.
     */

    open fun setupErrorViewUI(mobiquityErrorModel: MobiquityBaseErrorModel) {

        // Shown through childFragmentManager, so the error dialog belongs to this fragment's
        // lifecycle.
        val mobiquityBaseErrorFragment = MobiquityBaseErrorFragment(mobiquityErrorModel)
        val transaction = childFragmentManager.beginTransaction()
        mobiquityBaseErrorFragment.show(transaction, "MobiquityBaseErrorFragment")
    }

    override fun showDialog(msg: String) {
        // Plain messages are wrapped in an error model so they follow the same dismiss-or-retry
        // choice.
        showMobiquityError(MobiquityUtils.getMobiquityErrorViewModel(msg))
    }

    override fun showSessionExpiredErrorDialog(message: String?, activity: Activity?) {
        showSessionExpiredDialog(message, activity)
    }

    open fun showSessionExpiredDialog(message: String?, activity: Activity?) {
        // The dialog is shown on the given activity first and styled afterwards; the close icon is
        // hidden, which leaves the OK button.
        errordialog = MaterialDialog(dialogListener)
        errordialog?.showDialog(activity)
        errordialog?.showHideCloseIcon(false)
        errordialog?.setTitle(resources.getString(R.string.sessionexpiry_title_text))
        errordialog?.setMessage(message)
        errordialog?.setDialogIcon(resources.getDrawable(R.drawable.session_error_icon))
        errordialog?.setOkButtonText(resources.getString(R.string.sessionexpiry_ok_text))
        errordialog?.setRoundButtonTextColor(resources.getColor(R.color.white))
        errordialog?.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.sessiontimeout_background,false, 0))
        errordialog?.setTitleTextAlignment(CENTER)
        errordialog?.setMessageTextAlignment(CENTER)
    }
}
