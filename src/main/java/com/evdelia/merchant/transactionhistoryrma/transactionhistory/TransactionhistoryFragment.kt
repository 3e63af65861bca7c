/*
 * Shows the transaction history screen and starts a history request when its button is tapped. Its
 * view model comes from TransactionhistoryModule and is kept in a field so the click handler can
 * reach it.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import android.os.Bundle
import android.widget.Button
import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class TransactionhistoryFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only in getViewModel; the click listener reads it, so a tap before that assignment
     * would throw for an uninitialized lateinit.
     */
    private lateinit var transactionhistoryViewModel: TransactionhistoryViewModel

    /**
     * Creates a new view model on every call and replaces the stored one.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        transactionhistoryViewModel =
            TransactionhistoryModule.createTransactionhistoryViewModel()
        return transactionhistoryViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.transactionhistory_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun setupUI() {
        val button: Button = view!!.findViewById(R.id.button_transactionhistory)
        button.setOnClickListener {
            transactionhistoryViewModel.transactionHistory()
        }
    }

    private fun bindView() {

    }
}
