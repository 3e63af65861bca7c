/*
 * Shows a button that asks the view model for the wallet balance and renders whichever of three
 * streams answers: success, error response or throwable. Once the activity exists, bindView
 * subscribes to each stream and adds each subscription to compositeDisposable. Every result is
 * delivered on the main thread. The three update methods are open, so a subclass can replace how
 * results are shown.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.evdelia.mobiquitywalletbalancesdk.R
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class WalletbalancermaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    /**
     * Built through WalletbalancermaModule, so its walletBalanceSDK must be set before this
     * fragment is constructed, or the lateinit access throws.
     */
    private var walletbalanceViewModel: WalletbalancermaViewModel = WalletbalancermaModule.createWalletbalanceViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return walletbalanceViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.walletbalancerma_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI and bindView both call requireView, which works here because the view already
        // exists by onActivityCreated.
        setupUI()
        bindView()
    }

    private fun setupUI() {
        val button: Button = requireView().findViewById(R.id.walletButton)
        button.setOnClickListener {
            // Each tap starts a new request, and its result arrives through the streams bound in
            // bindView.
            walletbalanceViewModel.getWalletBalance()
        }
    }

    private fun bindView() {

        compositeDisposable.add(walletbalanceViewModel
                .successWalletBalanceResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { walletbalanceResponse -> updateSuccessUI(walletbalanceResponse) })
        compositeDisposable.add(walletbalanceViewModel
                .errorWalletBalanceResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { walletbalanceResponse -> updateFailureUI(walletbalanceResponse) })
        compositeDisposable.add(walletbalanceViewModel
                .throwableWalletBalanceRegister
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error -> throwableError(error) })
    }


    open fun updateSuccessUI(response: WalletbalanceResponse) {
        val errorMessageView = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        // Only the first balance entry is shown. Its fields become lines in the single
        // walletSuccessMessage view: this first one replaces any earlier text and the rest are
        // appended, ending with the response message.
        errorMessageView.text = response.balances[0].balance
        val balances = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        balances.append("\n" + response.balances[0].openingBalance)
        val balanceID = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        balanceID.append("\n" + response.balances[0].frozenAmount)
        val productId = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        productId.append("\n" + response.balances[0].ficAmount)
        val currencyId = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        currencyId.append("\n" + response.balances[0].walletTypeId)
        val balanceTypeValue = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        balanceTypeValue.append("\n" + response.balances[0].currency)
        val responseMessage = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        responseMessage.append("\n" + response.balances[0].walletName)
        val language = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        language.append("\n" + response.balances[0].currencyName)
        val msg = requireView().findViewById<TextView>(R.id.walletSuccessMessage)
        msg.append("\n" + response.message)

    }

    open fun updateFailureUI(response: WalletbalanceResponse) {
        val errorMessageView = requireView().findViewById<TextView>(R.id.walletErrorMessage)
        // Shows the message of the first error entry in walletErrorMessage, replacing any earlier
        // text.
        errorMessageView.text = response.errorCodeDAOList[0].message
    }

    open fun throwableError(error: Throwable) {
        // The throwable's string form follows the literal "Error" directly, with no space.
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }

}
