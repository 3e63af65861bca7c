/*
 * Shows the electricity biller screen, where one button asks the view model to fetch billers. The
 * view model comes from GetelectricitybillersModule, which needs an SDK instance set beforehand.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import android.os.Bundle
import android.widget.Button

import com.evdelia.mobiquity.getbillersrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetelectricitybillersFragment : MobiquityBaseFragment<MobiquityBaseViewModel>()  {

    private lateinit var GetelectricitybillersViewModel: GetelectricitybillersViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
       // The field is set here as a side effect. The click handler in setupUI uses it, so a click
       // before this method has run throws, because the field is lateinit.
       GetelectricitybillersViewModel = GetelectricitybillersModule.creategetelectricitybillersViewModel()
        return GetelectricitybillersViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.getelectricitybillers_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
        bindView()
    }

    private fun setupUI() {
        // view!! fails if the fragment has no view when this runs.
        view!!.findViewById<Button>(R.id.getBillersBtn).setOnClickListener {
            GetelectricitybillersViewModel.getBillers()
        }
    }

    private fun bindView() {

    }
}
