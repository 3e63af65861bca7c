/*
 * Shows a form that sends recharge, fee, plan-browsing and operator-validation requests through
 * IRechargeViewModel, and reports each outcome as a short toast. Button listeners read the edit
 * texts and call the view model. Results come back on the view model's subjects, which bindView
 * subscribes to. onActivityCreated wires the buttons first and then subscribes, and each
 * subscription is added to the base fragment's compositeDisposable.
 */
package com.evdelia.irecharge.recharge

import android.os.Bundle
import android.widget.Toast
import com.evdelia.irecharge.R
import com.evdelia.irecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.irecharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.irecharge.recharge.model.test.ServiceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.recharge_fragment.*

class IRechargeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    // Built when the fragment is constructed, so IRechargeModule.rechargeSDK must already be
    // assigned, or the lateinit read throws UninitializedPropertyAccessException. getViewModel
    // hands this same instance to the base class.
    private var billpayViewModel: IRechargeViewModel = IRechargeModule.rechargeViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.recharge_fragment
    }

    // The layout's views exist by this point, which setupUI needs in order to attach click
    // listeners.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
        bindView()
    }

    // Binds six streams: success, failure and error for recharge, and the same three for browse
    // plans. observeOn moves each handler onto the main thread, where the toasts are shown.
    fun bindView() {
        compositeDisposable.add(
            billpayViewModel.getrechargeSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> onBillpaySuccess(response) }
        )

        compositeDisposable.add(
            billpayViewModel.getrechargeFailureSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> onBillpayFailure(response) }
        )

        compositeDisposable.add(
            billpayViewModel.getrechargeErrorSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> onBillpayError(response) }
        )


        compositeDisposable.add(
            billpayViewModel.getBrowsePlanSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> onBrowsePlanSuccess(response) }
        )

        compositeDisposable.add(
            billpayViewModel.getBrowsePlanFailureSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> onBrowsePlanFailure(response) }
        )

        // Browse-plan errors reuse onBillpayError, so they look the same as recharge errors: a
        // toast of the Throwable's toString.
        compositeDisposable.add(
            billpayViewModel.getBrowsePlanErrorSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response -> onBillpayError(response) }
        )
    }

    // Reads only the first entry of errorCodeDAOList, so a failure response needs at least one
    // entry or the index throws.
    private fun onBrowsePlanFailure(response: ServiceResponse) {
        Toast.makeText(requireContext(),response.errorCodeDAOList[0].message,Toast.LENGTH_SHORT).show()
    }
    private fun onBrowsePlanSuccess(response: ServiceResponse) {
        Toast.makeText(requireContext(),response.toString(),Toast.LENGTH_SHORT).show()
    }

    fun onBillpayFailure(response: RechargeErrorUiModel) {
        Toast.makeText(requireContext(),response.statusMessage,Toast.LENGTH_SHORT).show()
    }
    fun onBillpaySuccess(response: RechargeSuccessUiModel) {

        Toast.makeText(requireContext(),response.message,Toast.LENGTH_SHORT).show()

    }
    fun onBillpayError(response: Throwable) {
        Toast.makeText(requireContext(),response.toString(),Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        // Stores a string on the button under the R.id.clickBtn key, separate from the view's
        // plain tag.
        clickBtn.setTag(R.id.clickBtn, "edittextId")
        clickBtn.setOnClickListener {
            billpayViewModel.rechargeOthers(
                numberEdittext.text.toString(),
                pinEdittext.text.toString(),
                remarksEdittext.text.toString(),
                mobileNumberEdittext.text.toString(),
                opeartorEdittext.text.toString()
            )
        }
        // Sends the same pin, remarks, mobile number and operator fields as the recharge button,
        // but takes its first argument from feesEdittext instead of numberEdittext.
        feesBtn.setOnClickListener {

            billpayViewModel.getfees(
                feesEdittext.text.toString(),
                pinEdittext.text.toString(),
                remarksEdittext.text.toString(),
                mobileNumberEdittext.text.toString(),
                opeartorEdittext.text.toString()
            )
        }

        browsePlanButton.setOnClickListener {
            billpayViewModel.getBrowseplans()
        }

        getOperatorsButton.setOnClickListener {
            // Validation is sent with fixed literal arguments, not with values typed into the
            // form.
            billpayViewModel.validateInternetOperator("3048","5555550100","")
        }
    }

}
