/*
 * A screen with three buttons that start create, join and resign on a ClubactionViewModel and show
 * each result as a toast. The view model comes from ClubactionModule when the fragment is
 * constructed. Once the activity is created, setupUI wires the clicks and bindView subscribes to
 * the view model's success, failure and error subjects. Those subscriptions are collected in
 * compositeDisposable.
 */
package com.evdelia.clubaction.clubaction

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.LayoutRes

import com.evdelia.clubaction.R
import com.evdelia.clubaction.clubaction.model.ClubactionResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ClubactionFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * This initializer runs at construction and needs ClubactionModule.clubactionSDK set; each
     * fragment gets a new view model from the module, not the SDK's cached one.
     */
    private var clubactionViewModel: ClubactionViewModel = ClubactionModule.clubactionViewModel()
    override fun getViewModel(): MobiquityBaseViewModel = clubactionViewModel


    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.clubaction_fragment
    }

    /**
     * requireView() in setupUI succeeds here because onActivityCreated runs after the view is
     * created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Each stream is observed on the main thread so that the toasts in the handlers are shown from
     * the UI thread.
     */
    fun bindView() {
        compositeDisposable.add(clubactionViewModel
            .getbillpaySuccessSubject()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                onBillpaySuccess(it)
            }))

        compositeDisposable.add(clubactionViewModel
            .getbillpayFailureSubject()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                onBillpayFailure(it)
            }))

        compositeDisposable.add(clubactionViewModel
            .getbillpayErrorSubject()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                onBillpayError(it)
            }))
    }

    fun onBillpayFailure(response: ClubactionResponse) {
        Toast.makeText(requireContext(), response.txnmessage, Toast.LENGTH_SHORT).show()
    }

    fun onBillpaySuccess(response: ClubactionResponse) {
        Toast.makeText(requireContext(), response.txnmessage, Toast.LENGTH_SHORT).show()
    }

    fun onBillpayError(response: Throwable) {
        // toString() on a Throwable gives its class name followed by its message, if there is one.
        Toast.makeText(requireContext(), response.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.clickBtn).setTag(R.id.clickBtn, "edittextId")
        requireView().findViewById<Button>(R.id.clickBtn).setOnClickListener {
            // The field text is read when the button is clicked, not when the listener is set, so
            // the latest input is sent.
            clubactionViewModel.createClub(requireView().findViewById<EditText>(R.id.numberEdittext).text.toString())
        }

        requireView().findViewById<Button>(R.id.feesBtn).setOnClickListener {
            clubactionViewModel.joinClub(requireView().findViewById<EditText>(R.id.feesEdittext).text.toString())
        }

        requireView().findViewById<Button>(R.id.resignBtn).setOnClickListener {
            // Resign always passes the fixed value "10", whatever is typed into the fields.
            clubactionViewModel.resignClub("10")
        }
    }
}
