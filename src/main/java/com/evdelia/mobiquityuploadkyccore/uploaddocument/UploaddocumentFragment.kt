/*
 * Drives the upload-document list and its next button from UploaddocumentViewModel. Once the
 * activity exists, it first subscribes to the view model's two subjects, then builds the button
 * and the list from setKycList. A map update refreshes the list and asks the view model to recheck
 * the entries; a boolean on saveButtonSubject enables or disables the button, which starts
 * disabled. Tapping the button hands the host activity to setSaveButtonListener.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.uploaddocument.model.UploaddocumenDetailsModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.button.RoundButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class UploaddocumentFragment:MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var adapter:UploaddocumentAdapter
    /**
     * Created with the fragment and returned by getViewModel, so getViewModel and the
     * subscriptions here use one instance.
     */
    private var uploaddocumentViewModel:UploaddocumentViewModel= UploaddocumentViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return uploaddocumentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.uploaddocument_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setupUI()
    }

    private fun bindView() {
        // The handler uses adapter, which setupUI assigns right after this method, so adapter must
        // exist before the first update is delivered.
        compositeDisposable.add(uploaddocumentViewModel.updateDetailMapSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:Consumer<HashMap<Int, UploaddocumenDetailsModel>>{
                override fun accept(p0: HashMap<Int, UploaddocumenDetailsModel>?) {
                    adapter.notifyDataSetChanged()
                    uploaddocumentViewModel.checkFieldsForEmptyValues()
                }
            }))
        compositeDisposable.add(uploaddocumentViewModel.saveButtonSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:Consumer<Boolean>{
                override fun accept(p0: Boolean?) {
                    // RxJava 2 does not emit null, so the assertion just unwraps the flag.
                    setButtonEnable(p0!!)
                }
            }))
    }

    private fun setupUI() {
        setupNextButtonUI()
        setupUploadDocumentRecyclerView(uploaddocumentViewModel.setKycList())
    }


    private fun setupNextButtonUI() {
        // The button starts disabled; only a true value from saveButtonSubject enables it.
        requireView().findViewById<RoundButton>(R.id.uploadDocumentButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.uploadDocumentButton).setText(UploadkycRouter.uploadkycDependency.kycDetailsButtonText)
        requireView().findViewById<RoundButton>(R.id.uploadDocumentButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.uploadDocumentButton).setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // The view model receives the host activity and decides what the tap does.
                uploaddocumentViewModel.setSaveButtonListener(requireActivity())
            }
        })

    }
    private fun setButtonEnable(value:Boolean) {
        if(value){
            requireView().findViewById<RoundButton>(R.id.uploadDocumentButton).enableDefaultButtonWithAlpha()
        }else{
            requireView().findViewById<RoundButton>(R.id.uploadDocumentButton).disableDefaultButtonWithAlpha()
        }
    }

    private fun setupUploadDocumentRecyclerView(detailsList: HashMap<Int, UploaddocumenDetailsModel>) {
        // The adapter keeps the map that setKycList returned, and notifyDataSetChanged in bindView
        // makes it re-read that map.
        adapter=UploaddocumentAdapter(detailsList, requireContext())
        requireView().findViewById<RecyclerView>(R.id.uploadDocumentRecyclerView).adapter=adapter
        var layoutManager= LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.uploadDocumentRecyclerView).layoutManager=layoutManager
    }

}
