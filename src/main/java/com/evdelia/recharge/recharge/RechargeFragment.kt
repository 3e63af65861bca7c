/*
 * Hosts the recharge screen. Button taps read the text fields and pass them to the recharge view
 * model. The view model's result subjects are subscribed to, so each success, failure or error
 * shows up as a short toast. setupUI and bindView both run from onActivityCreated, once the view
 * exists. The view model is built when the fragment is constructed and is handed to the base class
 * through getViewModel.
 */
package com.evdelia.recharge.recharge

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.recharge.R
import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RechargeFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created at construction, so RechargeModule.rechargeSDK must already be assigned before this
     * fragment is instantiated, or the lateinit read throws.
     */
    private var billpayViewModel: RechargeViewModel = RechargeModule.rechargeViewModel()

    /**
     * Returns the same instance as getBaseViewModel, so the base class and this fragment work with
     * one shared view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return getBaseViewModel()
    }

    fun getBaseViewModel(): MobiquityBaseViewModel {
        return billpayViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.recharge_fragment
    }

    /**
     * Both steps call requireView, which only succeeds once the view has been created; listeners
     * are attached in setupUI before bindView subscribes to results.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Subscribes to six subjects, each delivering on the main thread because toasts must be shown
     * there. Every Disposable is added to compositeDisposable so all of them can be disposed
     * together.
     */
    fun bindView() {

        compositeDisposable.add(
            billpayViewModel.getrechargeSuccessSubject().subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(Consumer { rechargeResponse ->
                    onBillpaySuccess(
                        rechargeResponse
                    )
                })
        )


        compositeDisposable.add(
            billpayViewModel.getrechargeFailureSubject().subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(Consumer { rechargeResponse ->
                    onBillpayFailure(
                        rechargeResponse
                    )
                })
        )

        compositeDisposable.add(
            billpayViewModel.getrechargeErrorSubject().subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(Consumer { throwable ->
                    onBillpayError(
                        throwable
                    )
                })
        )

        compositeDisposable.add(
            billpayViewModel.getBrowsePlanSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(Consumer { browsePlanResponse ->
                    onBrowsePlanSuccess(
                        browsePlanResponse
                    )
                })
        )
        compositeDisposable.add(
            billpayViewModel.getBrowsePlanFailureSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(Consumer { browsePlanResponse ->
                    onBrowsePlanFailure(
                        browsePlanResponse
                    )
                })
        )
        // Browse-plan errors reuse onBillpayError, so they appear exactly like recharge errors, as
        // the throwable's toString in a toast.
        compositeDisposable.add(
            billpayViewModel.getBrowsePlanErrorSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(Consumer { throwable ->
                    onBillpayError(
                        throwable
                    )
                })
        )
    }

    /**
     * Expects the error list to hold at least one entry and shows only the first one's message.
     * That entry is cast to MobiquityErrorCodeDAO, so any other element type throws
     * ClassCastException.
     */
    private fun onBrowsePlanFailure(browsePlanResponse: ServiceResponse) {
        Toast.makeText(
            requireContext(),
            (browsePlanResponse.getErrorCodeDAOList().get(0) as MobiquityErrorCodeDAO).message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Shows the whole response through its toString.
     */
    private fun onBrowsePlanSuccess(browsePlanResponse: ServiceResponse) {
        Toast.makeText(requireContext(), browsePlanResponse.toString(), Toast.LENGTH_SHORT).show()
    }

    fun onBillpayFailure(response: RechargeErrorUiModel) {
        Toast.makeText(requireContext(), response.statusMessage, Toast.LENGTH_SHORT).show()
    }

    fun onBillpaySuccess(response: RechargeSuccessUiModel) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    fun onBillpayError(response: Throwable) {
        Toast.makeText(requireContext(), response.toString(), Toast.LENGTH_SHORT).show()
    }


    /**
     * Field values are read inside the click lambdas, not when the listeners are set, so each tap
     * sends whatever is currently typed.
     */
    private fun setupUI() {
        requireView().findViewById<Button>(R.id.clickBtn).setTag(R.id.clickBtn, "edittextId")
        requireView().findViewById<Button>(R.id.clickBtn).setOnClickListener {
            // Arguments go in this order: number, pin, remarks, mobile number and operator text.
            billpayViewModel.rechargeOthers(
                requireView().findViewById<EditText>(R.id.numberEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.pinEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.remarksEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.mobileNumberEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.opeartorEdittext).text.toString()
            )
        }
        requireView().findViewById<Button>(R.id.feesBtn).setOnClickListener {
            // Same argument order as rechargeOthers, except the first value comes from
            // feesEdittext instead of numberEdittext.
            billpayViewModel.getfees(
                requireView().findViewById<EditText>(R.id.feesEdittext).text.toString(),

                requireView().findViewById<EditText>(R.id.pinEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.remarksEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.mobileNumberEdittext).text.toString(),
                requireView().findViewById<EditText>(R.id.opeartorEdittext).text.toString()
            )
        }
        // Neither browse plans nor operators take input from the fields; browse-plan results come
        // back through the subjects bound in bindView.
        requireView().findViewById<Button>(R.id.browsePlanButton).setOnClickListener {
            billpayViewModel.getBrowseplans()
        }
            requireView().findViewById<Button>(R.id.getOperatorsButton).setOnClickListener {
                billpayViewModel.getOperators()
        }

    }

}
