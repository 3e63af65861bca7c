/*
 * Lets the user enter an MSISDN and amount, then start either a C2C operation or a fee query
 * through C2coperationViewModel. Once the activity exists, setupUI configures the inputs and the
 * two button listeners, and bindView subscribes to six view model streams. Successes and API
 * errors are written to two TextViews, and throwables from either flow appear as a toast. The
 * update methods are open, so a subclass can change how results are shown. Every subscription is
 * added to the base class's compositeDisposable.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityc2coperationsdk.R
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationDataUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationErrorUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class C2coperationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * The view model is taken from C2coperationModule when the fragment is constructed, and
     * getViewModel hands that same instance to the base fragment.
     */
    private var c2coperationViewModel: C2coperationViewModel = C2coperationModule.createC2CoperationViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return c2coperationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.c2coperation_fragment
    }

    /**
     * setupUI looks views up through the activity, so it runs here, and bindView follows once the
     * listeners are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // observeOn(mainThread) delivers results on the UI thread, which the update methods need
        // because they write to views.
        compositeDisposable.add(c2coperationViewModel.successC2COperationResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateSuccessUI(response) })

        compositeDisposable.add(c2coperationViewModel.errorC2COperationResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorResponse -> updateFailureUI(errorResponse) })

        compositeDisposable.add(c2coperationViewModel.throwableC2COperationResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error -> throwableError(error) })

        // The fee stream's success handler shows the response status, while its error and
        // throwable handlers share the display paths of the operation flow.
        compositeDisposable.add(c2coperationViewModel.successGeetFeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateGetFeesSuccessUI(response) })

        compositeDisposable.add(c2coperationViewModel.errorGeetFeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateGetFeesFailureUI(response) })

        compositeDisposable.add(c2coperationViewModel.throwableGeetFees
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error -> throwableError(error) })

    }

    /**
     * The operation and fee results share this TextView, so whichever result arrives last
     * overwrites the other.
     */
    open fun updateSuccessUI(c2CoperationDataUiModel: C2CoperationDataUiModel) {
        val text = view!!.findViewById<TextView>(R.id.c2cSuccessMessage)
        text.text = c2CoperationDataUiModel.message
    }

    open fun updateFailureUI(c2CoperationErrorUiModel: C2CoperationErrorUiModel) {
        val text = view!!.findViewById<TextView>(R.id.c2cErrorMessage)
        text.text = c2CoperationErrorUiModel.message
    }

    /**
     * Displays the response's status field rather than any fee amount.
     */
    open fun updateGetFeesSuccessUI(response: C2CoperationFeesResponse) {
        val text = view!!.findViewById<TextView>(R.id.c2cSuccessMessage)
        text.text = response.status
    }

    open fun updateGetFeesFailureUI(c2CoperationErrorUiModel: C2CoperationErrorUiModel) {
        val text = view!!.findViewById<TextView>(R.id.c2cErrorMessage)
        text.text = c2CoperationErrorUiModel.message
    }

    open fun throwableError(error: Throwable) {
        // The toast text is "Error" joined directly to the throwable's toString.
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }

    private fun setupUI() {
        // Views are found by string name against the host activity, and the casts throw if a name
        // is missing or refers to another view type.
        val msisdnOneEditText = ActivityUtils.findMViewById("c2cMsisdnOneEditText", activity) as EditText
        val amountEditText = ActivityUtils.findMViewById("c2cAmount", activity) as EditText
        val button = ActivityUtils.findMViewById("c2cButton", activity) as Button
        val getFeesButton = ActivityUtils.findMViewById("getfeesButton", activity) as Button
        // Caps the MSISDN field at CoreSDK's mobile-number length: with a maximum of 10, typing
        // stops at the tenth digit.
        val maxLength = CoreSDK.getInstance().getMobileNumberMaxLength()
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        msisdnOneEditText.filters = fArray
        msisdnOneEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // The MSISDN field takes digits only, while the amount field also allows a decimal point.
        amountEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        msisdnOneEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        amountEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The tag is stored under the field's own ID as its key.
        msisdnOneEditText.setTag(R.id.c2cMsisdnOneEditText, "MSISDN1")

        // Field text is passed as typed, with no validation before the call.
        button.setOnClickListener {
            // The PIN is the one the host asked the user for and set on the SDK before init.
            c2coperationViewModel.c2cOperation(msisdnOneEditText.text.toString(), amountEditText.text.toString(), C2coperationModule.c2CoperationSDK.pin)
        }
        getFeesButton.setOnClickListener {
            // Reuses the same two fields but sends no PIN.
            c2coperationViewModel.getfees(msisdnOneEditText.text.toString(), amountEditText.text.toString())
        }
    }
}
