/*
 * Shows the unlinked-account screen: a button starts the call through the view model, and one text
 * view shows the outcome. getViewModel stores the view model in the lateinit field, which setupUI
 * and bindView read in onActivityCreated; if it is unset by then, the access throws. Loading,
 * success and error streams are each rendered on the main thread, and their subscriptions are held
 * in compositeDisposable.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.bankassociationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnLinkedAccountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

  private lateinit var unLinkedAccountViewModel: UnLinkedAccountViewModel

  override fun getViewModel(): MobiquityBaseViewModel {
    // Each call builds a new view model through the module and replaces the stored one.
    unLinkedAccountViewModel = UnLinkedAccountModule.createBankAssociationViewModel()
    return unLinkedAccountViewModel
  }

  override fun getLayoutId(): Int {
    return R.layout.get_instrument_list_fragment
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setupUI()
    bindView()
  }

  private fun bindView() {
    // true shows the loader and false hides it; the view model sets it to true when the call
    // starts and to false when the call ends.
    compositeDisposable.add(unLinkedAccountViewModel.showLoading
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { aBoolean ->
          if (aBoolean) this.showLoading()
          else this.hideLoading()
        })

    compositeDisposable.add(unLinkedAccountViewModel.successDataResponse
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { element ->
          val message =
              element.tokenStatus + "\n" + element.message + "\n"
          val view = requireView().findViewById<TextView>(R.id.responseLableTextView)
          view.text = message
        })

    compositeDisposable.add(unLinkedAccountViewModel.errorDataResponse
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { errorMessage ->
          val builder = StringBuilder()
          builder.append("Failed \n")
          // The view model publishes an empty string for a response that is not Success, so the
          // text is then "Failed" followed by a line holding a single space.
          if (errorMessage != null) builder.append("$errorMessage \n")
          val view = requireView().findViewById<TextView>(R.id.responseLableTextView)
          view.text = builder.toString()
        })
  }

  private fun setupUI() {
    requireView().findViewById<Button>(R.id.getUnLinkedBtn)
        .setOnClickListener {
          // Each tap starts a separate call.
          unLinkedAccountViewModel.unlinkedAccountApiCall()
        }
  }
}
