/*
 * Recharge screen that turns button taps into TvRechargeViewModel calls and shows every result as
 * a short toast. onActivityCreated first wires the buttons in setupUI, then bindView subscribes to
 * the view model's six result subjects. Clicks read the form fields at tap time and pass their
 * text to the view model. Results come back on the subjects, are moved to the main thread, and
 * reach one toast handler per subject. Each subscription is added to compositeDisposable so they
 * can be disposed of together.
 */
package com.evdelia.tvrecharge.recharge

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.tvrecharge.R
import com.evdelia.tvrecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.tvrecharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.recharge_fragment.*

class TvRechargeFragment:MobiquityBaseFragment<MobiquityBaseViewModel>() {

    // Built when the fragment object is constructed, so TvRechargeModule.rechargeSDK must already
    // be assigned; reading the lateinit property before then throws
    // UninitializedPropertyAccessException.
    private var billpayViewModel: TvRechargeViewModel = TvRechargeModule.rechargeViewModel()

    // Hands the same instance to the base class through the base view model type.
    override fun getViewModel(): MobiquityBaseViewModel = billpayViewModel
    override fun getLayoutId(): Int {
        return R.layout.recharge_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    // observeOn(mainThread) is what lets the handlers call Toast, which needs a thread with a
    // Looper. Each call to bindView adds another full set of subscriptions.
    fun bindView(){
        compositeDisposable.add(
            billpayViewModel.rechargeSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    onBillpaySuccess(it)
                })

        compositeDisposable.add(
            billpayViewModel.rechargeFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    onBillpayFailure(it)
                })

        compositeDisposable.add(
            billpayViewModel.rechargeErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    onBillpayError(it)
                })

        compositeDisposable.add(
            billpayViewModel.browsePlanSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    onBrowsePlanSuccess(it)
                })

        compositeDisposable.add(
            billpayViewModel.browsePlanFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    onBrowsePlanFailure(it)
                })

        compositeDisposable.add(
            billpayViewModel.browsePlanErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // Browse-plan errors reuse the recharge error handler, so they also show the
                    // throwable's toString.
                    onBillpayError(it)
                })
    }

    private fun onBrowsePlanFailure(it: ServiceResponse) {
        // Shows only the first entry's message. An empty errorCodeDAOList throws
        // IndexOutOfBoundsException here, on the main thread.
        Toast.makeText(requireContext(),it.errorCodeDAOList[0].message, Toast.LENGTH_SHORT).show()
    }

    private fun onBrowsePlanSuccess(it: ServiceResponse) {
        // Shows the whole response's toString, not any single field.
        Toast.makeText(requireContext(),it.toString(), Toast.LENGTH_SHORT).show()
    }

    fun onBillpayFailure(response: RechargeErrorUiModel){
        Toast.makeText(requireContext(),response.statusMessage, Toast.LENGTH_SHORT).show()
    }


    fun onBillpaySuccess(response: RechargeSuccessUiModel){
        Toast.makeText(requireContext(),response.message, Toast.LENGTH_SHORT).show()
    }

    // Shared by both error subjects. It shows the class name and message that Throwable.toString
    // produces.
    fun onBillpayError(response: Throwable){
        Toast.makeText(requireContext(),response.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun setupUI(){
        clickBtn.setTag(R.id.clickBtn,"edittextId")
        clickBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Arguments go in this order: number, pin, remarks, mobile number, operator. The
                // text is passed unchanged, so a blank field sends an empty string.
                billpayViewModel.rechargeOthers(
                    requireView().findViewById<EditText>(R.id.numberEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.pinEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.remarksEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.mobileNumberEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.opeartorEdittext).text.toString()
                )}
            })

        feesBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Same argument order as recharge, but the first value comes from feesEdittext
                // instead of numberEdittext.
                billpayViewModel.getfees(
                    requireView().findViewById<EditText>(R.id.feesEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.pinEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.remarksEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.mobileNumberEdittext).text.toString(),
                    requireView().findViewById<EditText>(R.id.opeartorEdittext).text.toString()
                    )}
            })

        browsePlanButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                billpayViewModel.getBrowseplans()
            }

        })

        getOperatorsButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Uses fixed literal arguments rather than any form field, so what the user typed
                // has no effect on this call.
                billpayViewModel.validateTVOperator("3048","9000000001","")
            }
        })
    }

}
