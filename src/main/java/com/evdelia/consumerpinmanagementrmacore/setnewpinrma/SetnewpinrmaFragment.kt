package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import android.os.Bundle
import android.widget.Toast

import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaDetails
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.setnewpinrma_fragment.*

/**
 * This fragment handles the UI operations of SetnewPin using provided UI elements.
 */
open class SetnewpinrmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /* Attaching the viewModel to instantiate the SetnewpinrmaViewModel object.
    Gets the SetnewpinrmaViewModel to access its observable subjects. */
    var setnewpinrmaViewModel: SetnewpinrmaViewModel = SetnewpinrmaModule.createSetnewpinrmaViewModel()

    /**
     * Assign MobiquityBaseViewModel to setnewpinrmaViewModel
     */
    override fun getViewModel(): MobiquityBaseViewModel = setnewpinrmaViewModel


    /**
     *  Base class extended method used here,
     *  override and return the specified layout id
     **/
     override fun getLayoutId(): Int = R.layout.setnewpinrma_fragment

    /**
     * Initialising and invoking the setUpUi and bindView methods to handle UI.
     * @see setUpUi
     * @see bindView
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // UI setup and subscriptions run after super, once the fragment view exists, because
        // setUpUi reads synthetic view references.
        super.onActivityCreated(savedInstanceState)

        /* Sets up ui elements */
        setUpUi()

        /* Calling bindView method for observing callback from ViewModel.*/
        bindView()
    }

    /**
     * SetUp all UI elements
     */
    private fun setUpUi() {

        /* Calling setNewPin method upon pressing set pin button */
        setPinButton.setOnClickListener{

            // Security answers are sent as a single empty SetnewpinrmaDetails. Both PIN fields are
            // passed as typed, and checking them is left to the ViewModel.
            setnewpinrmaViewModel.setNewPin(arrayListOf(SetnewpinrmaDetails()), newPinEditText.text.toString(), confirmPinEditText.text.toString())

        }

    }

    /**
     * Observe for callback from ViewModel.
     */
    private fun bindView() {

        // Each subscription is held in compositeDisposable so it can be disposed with the
        // fragment. Results are observed on the main thread because every handler shows a Toast.
        compositeDisposable.add(setnewpinrmaViewModel.newpinValidationSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe{ newPinSuccessUI(it)})
        compositeDisposable.add(setnewpinrmaViewModel.confirmpinValidationSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe{ confirmPinSuccessUI(it)})
        compositeDisposable.add(setnewpinrmaViewModel.successSetnewpinResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe{ updateSuccessUI(it)})
        // updateFailureUI reads the first entry of the error code list, so a failure response must
        // carry at least one MobiquityErrorCodeDAO.
        compositeDisposable.add(setnewpinrmaViewModel.errorSetnewpinResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateFailureUI))
        compositeDisposable.add(setnewpinrmaViewModel.throwableSetnewpinResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe{ throwableError(it)})

    }



    /**
     * Display the new pin validation message.
     * @param response: String
     */
    open fun newPinSuccessUI(response: String){

        Toast.makeText(context,response, Toast.LENGTH_LONG).show()

    }

    /**
     * Display the confirm pin validation message.
     * @param response: String
     */
    open fun confirmPinSuccessUI(response: String){

        Toast.makeText(context,response, Toast.LENGTH_LONG).show()


    }


    /**
     * Display the success response from webservice.
     * @param response: SetnewpinrmaResponse
     * @see SetnewpinrmaResponse
     */
    open fun updateSuccessUI(response: SetnewpinrmaResponse){

        /*Show Success message from the webservice*/
        Toast.makeText(context,response.message, Toast.LENGTH_LONG).show()

    }

    /**
     * Display the Fail response from webservice.
     * @param response: SetnewpinrmaResponse
     */
    open fun updateFailureUI(response: SetnewpinrmaResponse){

        /*Show Error message from the webservice*/
        Toast.makeText(context,response.getErrorCodeDAOList().get(0).message, Toast.LENGTH_LONG).show()
    }

    /**
     * For Throwable response.
     * @param error: Throwable
     */
    open fun throwableError(error: Throwable){

        /*Show Error message*/
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }


}
