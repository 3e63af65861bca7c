/*
 * Lets the user send a typed profile photo URI to UpdateProfilePicViewModel and shows the result.
 * The button click passes the EditText text to the view model. Results come back on three streams,
 * all subscribed in bindView and held in the base class's compositeDisposable. Success and error
 * text is written into two TextViews on the main thread.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.evdelia.consumeruserinformacore.R
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicErrorModel
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class UpdateprofilepicFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Assigned only in getViewModel, and setupUI and bindView read it, so getViewModel must have
     * run before onActivityCreated.
     */
    private lateinit var updateProfilePicViewModel: UpdateProfilePicViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a new view model through the module and replaces the stored one.
        updateProfilePicViewModel = UpdateprofilepicModule.createUpdateProfilePicViewModel()
        return updateProfilePicViewModel
    }

    override fun getLayoutId() = R.layout.updateprofilepic_fragment

    /**
     * Setup happens here because setupUI and bindView call requireView, which needs the fragment's
     * view to exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {

        // Results are observed on the main thread because the handlers update views.
        compositeDisposable.add(updateProfilePicViewModel
                .successUpdateProfilePicResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSuccessUI(it) })


        compositeDisposable.add(updateProfilePicViewModel
                .errorUpdateProfilePicResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateFailureUI(it) })


        compositeDisposable.add(updateProfilePicViewModel
                .throwableUpdateProfilePicResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())

    }


    private fun setupUI() {
        requireView().findViewById<Button>(R.id.updateProfilePicButton)
                .setOnClickListener {
                    updateProfilePicViewModel.onUpdateProfilePicClicked(requireView().findViewById<EditText>(R.id.profilePhotoUriEditText).text.toString())
                }

    }

    /**
     * Open so subclasses can change how the status is shown.
     */
    open fun updateSuccessUI(response: UpdateProfilePicSuccessUiModel) {
        val success = requireView().findViewById<TextView>(R.id.updateProfilePicSuccessMessage)
        success.text = response.status
    }

    open fun updateFailureUI(response: UpdateProfilePicErrorModel) {
        val error = requireView().findViewById<TextView>(R.id.updateProfilePicErrorMessage)
        // A statusCode of "400" with message "Bad request" shows as "400 - Bad request".
        error.text = "${response.statusCode} - ${response.message}"
    }
}
