/*
 * Shows a number field and a button. Each click passes the typed text to the view model, which
 * decides whether to call the service.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.merchant.fetchbalancesdk.R

class FetchbalanceFragment : BaseFragment<BaseViewModel>() {
    private lateinit var fetchbalanceViewModel: FetchbalanceViewModel

    /**
     * Creates the view model through the module and keeps it in the lateinit field. The click
     * handler reads that field, so it must be set before any click.
     */
    override fun getViewModel(): BaseViewModel {
        fetchbalanceViewModel = FetchbalanceModule.createFetchbalanceViewModel()
        return fetchbalanceViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchbalance_fragment
    }

    /**
     * Wiring waits until this point, so requireView returns the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI();
        bindView();

    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.button_fetchbalance).setOnClickListener {
            // The text is read at click time, not at setup, so whatever is typed when the button
            // is pressed is sent.
            fetchbalanceViewModel.onFetchbalanceClicked(requireView().findViewById<EditText>(R.id.mobile_number_edittext).text.toString())
        }
    }

    private fun bindView() {

    }
}
