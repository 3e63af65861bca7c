/*
 * Shows the user search screen, where a number field and a button start the view model's fetch.
 * The view model's success and error streams update two labels. usersearchViewModel is assigned
 * only in getBaseViewModel, so that method must have run before onActivityCreated, where setupUI
 * and bindView read the lateinit field. Each stream subscription is added to compositeDisposable.
 * The throwable stream is subscribed without any consumer.
 */
package com.evdelia.consumeruserinformacore.usersearch

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.evdelia.consumeruserinformacore.R
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.usersearch_fragment.*

open class UsersearchFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var usersearchViewModel: UsersearchViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        return getBaseViewModel()
    }

    fun getBaseViewModel(): MobiquityBaseViewModel {
        // Each call builds a new view model and replaces the field. Calling it after bindView
        // would leave the subscriptions on the old instance while clicks go to the new one.
        usersearchViewModel = UsersearchModule.createUsersearchViewModel()
        return usersearchViewModel
    }

    override fun getLayoutId(): Int = R.layout.usersearch_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // The stream is subscribed on the computation scheduler and observed on the main thread,
        // so updateSuccessUI can set view text safely.
        compositeDisposable.add(usersearchViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation ())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSuccessUI(it) })
        compositeDisposable.add(usersearchViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation ())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateFailureUI(it) })
        compositeDisposable.add(usersearchViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation ())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    private fun setupUI() {
        // Input is capped at CoreSDK's mobileNumberMaxLength and uses a numeric keyboard with a
        // Next action.
        usersearchMsisdnOneEditText.filters = arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        usersearchMsisdnOneEditText.inputType = InputType.TYPE_CLASS_NUMBER
        usersearchMsisdnOneEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        usersearchMsisdnOneEditText.setTag(R.id.usersearchMsisdnOneEditText, "BUTTON_SEARCH")

        usersearchButton.setOnClickListener {
            // The raw field text is passed without checks, so an empty field passes an empty
            // string.
            usersearchViewModel.onFetchUserSearchInfo(usersearchMsisdnOneEditText.text.toString())
        }
    }

    // This is open so subclasses can render more; this version shows only firstName.
    open fun updateSuccessUI(response: UsersearchUIModel) {
        usersearchSuccessMessage.text = response.firstName
    }

    open fun updateFailureUI(response: UsersearchErrorModel) {
        // A statusCode of 404 and a message of "Not found" display as "404 - Not found".
        usersearchErrorMessage.text = response.statusCode.toString() + " - " + response.message
    }
}
