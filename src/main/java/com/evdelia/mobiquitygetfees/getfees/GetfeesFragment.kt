/*
 * Shows the fee-lookup form, relays its input to GetfeesViewModel and reports outcomes as toasts.
 * Once the activity is created, setupUI configures the mobile-number and amount fields and wires
 * the button to getfees. Then bindView subscribes to four of the view model's streams: success,
 * error, amount error and mobile-number error. Each subscription is kept in compositeDisposable
 * and delivers on the main thread, since the handlers touch views and show toasts.
 */
package com.evdelia.mobiquitygetfees.getfees

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitygetfees.R
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * To getfees Fragment
 *
 * @constructor Create empty Getfees fragment
 */
open class GetfeesFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built when the fragment instance is constructed, so GetfeesModule.getfeesSDK must already be
     * set, or the lateinit read throws.
     */
    private var getfeesViewModel: GetfeesViewModel = GetfeesModule.createGetfeesViewModel()
    override fun getViewModel(): MobiquityBaseViewModel = getfeesViewModel

    override fun getLayoutId(): Int = R.layout.getfees_fragment

    /**
     * setupUI runs here because it calls requireView, which throws until the fragment's view
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * To BindView the ViewModel to the Fragment
     *
     */
    fun bindView() {

        // subscribeOn only picks where the subscription starts; observeOn moves each emission to
        // the main thread before updateSuccessUI touches the UI.
        compositeDisposable.add(
            getfeesViewModel.successGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSuccessUI(it) }
        )

        compositeDisposable.add(
            getfeesViewModel.errorGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateFailureUI(it) }
        )

        compositeDisposable.add(
            getfeesViewModel.amountErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { amountValidationUI(it) }
        )

        compositeDisposable.add(
            getfeesViewModel.mobileNumberErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mobileNumberValidationUI(it) }
        )

    }

    /**
     * To Setup UI for the View
     *
     */
    fun setupUI() {
        // Caps typed mobile numbers at the core SDK's configured maximum length; assigning filters
        // replaces any set earlier, such as from the layout.
        requireView().findViewById<EditText>(R.id.getfeesMsisdnOneEditText).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength)
        )
        requireView().findViewById<EditText>(R.id.getfeesMsisdnOneEditText).inputType = InputType.TYPE_CLASS_NUMBER
        // Allows digits and a decimal point, e.g. 12.50, but no minus sign.
        requireView().findViewById<EditText>(R.id.getfeesAmount).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Next on the number field hands focus onward; Done marks the amount as the last field.
        requireView().findViewById<EditText>(R.id.getfeesMsisdnOneEditText).imeOptions = EditorInfo.IME_ACTION_NEXT
        requireView().findViewById<EditText>(R.id.getfeesAmount).imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<EditText>(R.id.getfeesMsisdnOneEditText).setTag(R.id.getfeesMsisdnOneEditText, "MSISDN1")

        requireView().findViewById<Button>(R.id.getfeesButton).setOnClickListener {
            // Passes both fields' text exactly as typed, empty strings included, since toString
            // does not trim.
            getfeesViewModel.getfees(requireView().findViewById<EditText>(R.id.getfeesMsisdnOneEditText).text.toString(),
                requireView().findViewById<EditText>(R.id.getfeesAmount).text.toString())
        }
    }

    /**
     * To Update View when Successful Response Received
     *
     * @param response for getfees depends on type of service
     */
    fun updateSuccessUI(response: GetfeesResponse) {
        // Shows the response's txnstatus as a short toast; the failure handler below does the same
        // with the failed response.
        Toast.makeText(requireContext(), response.txnstatus, Toast.LENGTH_SHORT).show()
    }

    /**
     * To Update View when Response Fails
     *
     * @param resFailed the failed response passed as an argument
     */
    fun updateFailureUI(resFailed: GetfeesResponse) {
        Toast.makeText(requireContext(), resFailed.txnstatus, Toast.LENGTH_SHORT).show()
    }

    /**
     * Mobile number validation UI
     *
     * @param mobileError
     */
    fun mobileNumberValidationUI(mobileError: String) {
        Toast.makeText(requireContext(), mobileError, Toast.LENGTH_SHORT).show()
    }

    /**
     * Amount validation UI
     *
     * @param amountError
     */
    fun amountValidationUI(amountError: String) {
        Toast.makeText(requireContext(), amountError, Toast.LENGTH_SHORT).show()
    }
}
