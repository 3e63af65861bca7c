/*
 * A sample screen that drives the transfer and fee flows through IntrawallettransferViewModel.
 * Button taps read the amount text and call the view model. Results return on six view model
 * streams that bindView subscribes to, with each emission moved to the main thread before a text
 * view changes or a toast appears. getViewModel must have run before onActivityCreated, because
 * setupUI and bindView both use the lateinit field. The open update methods let a subclass change
 * how each result is shown.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.evdelia.mobiquityintrawallettransfersdk.R
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferErrorUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesSuccessUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//sample fragment for the intrawallet transfer flow using ui components
open class IntrawallettransferFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    //private intialisations
    private lateinit var intrawallettransferViewModel: IntrawallettransferViewModel

    /**
     * Each call builds a new view model and overwrites the field. The subscriptions made in
     * bindView stay on whichever instance was current when it ran.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        intrawallettransferViewModel = IntrawallettransferModule.createIntrawalletTransferViewModel()
        return intrawallettransferViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.intrawallet_transfer_fragment
    }

    /**
     * setupUI and bindView run here because both need the fragment's view and the view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * All six subscriptions go into compositeDisposable, so disposing that container ends them
     * all. observeOn puts every emission on the main thread because each handler touches views or
     * shows toasts.
     */
    private fun bindView() {
        //binding using rxjava objects
        //success object
        this.compositeDisposable.add(
                intrawallettransferViewModel.intrawalletTransferSuccessSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response: IntrawallettransferSuccessUiModel ->
                            updateSuccessUI(response)
                        }
        )

        //failure object
        this.compositeDisposable.add(
                intrawallettransferViewModel.intrawalletTransferFailureSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { errorResponse: IntrawallettransferErrorUiModel ->
                            updateFailureUI(errorResponse)
                        }
        )


        //error object
        this.compositeDisposable.add(
                intrawallettransferViewModel.intrawalletTransferErrorSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { error: Throwable ->
                            throwableError(error)
                        }
        )

        //getfees success object
        this.compositeDisposable.add(
                intrawallettransferViewModel.successGetfeesResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response: IntrawallettransferFeesSuccessUiModel ->
                            updateSuccessUI(response)
                        }
        )

        //getfees failure object
        this.compositeDisposable.add(
                intrawallettransferViewModel.errorGetfeesResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { errorResponse: IntrawallettransferErrorUiModel ->
                            updateFailureUI(errorResponse)
                        }
        )

        //getfees error object
        this.compositeDisposable.add(
                intrawallettransferViewModel.throwableGetfeesResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { error: Throwable ->
                            throwableError(error)
                        }
        )

    }




    //updating ui on init tranaction success

    open fun updateSuccessUI(response: IntrawallettransferSuccessUiModel) {
         // Looks up successMessage on every call. view!! needs the fragment's view to still exist
         // when the emission arrives.
         var successMessageTextView  = view!!.findViewById<TextView>(R.id.successMessage)
         successMessageTextView.text = response.message
    }

    /**
     * Transfer and fee failures both end here. The error model's statusMessage is written into the
     * errorMessage view.
     */
    open fun updateFailureUI(response: IntrawallettransferErrorUiModel) {
        var errorMessageTextView  = view!!.findViewById<TextView>(R.id.errorMessage)
        errorMessageTextView.text = response.statusMessage
    }


    /**
     * Both Throwable streams use this. The text is "Error" joined directly to the throwable's
     * toString, for example "Errorjava.io.IOException".
     */
    open fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error" + error , Toast.LENGTH_LONG).show()
    }


    //updating ui on fees tranaction success

    open fun updateSuccessUI(response: IntrawallettransferFeesSuccessUiModel) {
        // This overload is picked by parameter type for fee successes. It shows serviceRequestId
        // briefly, and requireContext throws if the fragment is detached.
        Toast.makeText(requireContext(), response.serviceRequestId, Toast.LENGTH_SHORT).show()
    }


    //function for setting up the dummy ui components
    private fun setupUI() {
        // The amount is read when tapped and sent as raw text. An empty field sends an empty
        // string to the view model.
        this.view!!.findViewById<Button>(R.id.intrawalletTransferButton).setOnClickListener {
            val amountValue = this.view!!.findViewById<EditText>(R.id.amountEdittext).text.toString()
            intrawallettransferViewModel.intrawalletTransfer(amountValue)
        }

        // Reads the same amount field as the transfer button, so both actions use whatever is
        // typed at tap time.
        this.view!!.findViewById<Button>(R.id.getFeesButton).setOnClickListener {
            val amountValue = this.view!!.findViewById<EditText>(R.id.amountEdittext).text.toString()
            intrawallettransferViewModel.getFees(amountValue)
        }
    }
}
