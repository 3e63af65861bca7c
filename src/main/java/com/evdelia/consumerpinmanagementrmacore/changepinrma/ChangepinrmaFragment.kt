/*
 * Shows the change-PIN form and links it to a ChangepinrmaViewModel that ChangepinrmaModule
 * supplies when the fragment is constructed. Once the activity is created, setupUI wires the
 * button to pass the three entered PINs to changePinCall. bindView then subscribes to the view
 * model's failure, validation and success streams and shows results as short toasts on the main
 * thread. Every subscription is added to compositeDisposable from the base fragment.
 */
package com.evdelia.consumerpinmanagementrmacore.changepinrma

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ChangepinrmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getViewModel(): MobiquityBaseViewModel {
        return changepinrmaViewModel
    }

    private val changepinrmaViewModel: ChangepinrmaViewModel

    /**
     * Runs at construction, so ChangepinrmaModule.pinmanagementSDK must already be assigned, or
     * reading the unset lateinit property throws.
     */
    init {
        changepinrmaViewModel = ChangepinrmaModule.createChangepinrmaViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.changepinrma_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupUI runs here because it finds its views through view!!, which must exist by this
        // callback.
        setupUI()

        bindView()
    }

    private fun bindView() {

        // Failure and validation events are shown using their toString text, while success events
        // show the response status.
        compositeDisposable.add(changepinrmaViewModel.getChangePinFailedSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                })

        compositeDisposable.add(changepinrmaViewModel.getConfirmPinValidation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                })

        compositeDisposable.add(changepinrmaViewModel.getNewPinValidation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { })

        compositeDisposable.add(changepinrmaViewModel.getOldPinValidation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                })

        compositeDisposable.add(changepinrmaViewModel.getChangePinSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.status, Toast.LENGTH_SHORT).show()
                })

    }


    private fun setupUI() {
        // Send the entered PINs to the view model when the button is clicked
        val button = view!!.findViewById<Button>(R.id.changepin_button)
        button.setOnClickListener {
            // The fields are read at click time and passed in old, new, confirm order to match
            // changePinCall's parameters; empty fields go through as empty strings with no check
            // here.
            changepinrmaViewModel.changePinCall(view!!.findViewById<EditText>(
                    R.id.changepin_oldpin).text.toString(),view!!.findViewById<EditText>(
                    R.id.changepin_pin).text.toString(),view!!.findViewById<EditText>(
                    R.id.changepin_confirmpin).text.toString())
        }
    }

}
