/*
 * Shows the edit-nickname screen. A button click reads the nickname field, shows the loader and
 * asks the view model to edit the favourite, and the view model's streams then drive the UI. The
 * success, failure and error streams and the nickname check are each subscribed on the computation
 * scheduler and observed on the main thread, and every subscription goes into compositeDisposable.
 * Open UI methods let a subclass replace the toast shown for each result.
 */
package com.evdelia.mobiquityfavouritesdk.editfavourite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class EditfavouriteFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only inside getViewModel, but both the click handler and bindView read it, so
     * reading it before getViewModel has run throws UninitializedPropertyAccessException.
     */
    private lateinit var editfavouriteViewModel: EditfavouriteViewModel

    // Each access builds a new view model and keeps it for the subscriptions and the click handler.
    override fun getViewModel(): MobiquityBaseViewModel
        {
            editfavouriteViewModel = EditfavouriteModule.createEditfavouriteViewModel()
            return editfavouriteViewModel
        }

    override fun getLayoutId(): Int
        = R.layout.editfavourite_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both steps need the inflated view and the view model; requireView throws if the fragment
        // has no view yet.
        editButtonView()
        bindView()

    }


    private fun bindView() {

        // On success, hides the loader and passes the response to updateSuccessUI, which a
        // subclass can override.
        compositeDisposable.add(editfavouriteViewModel.successEditfavouriteResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<EditfavouriteResponse> {
                override fun accept(response: EditfavouriteResponse) {
                    hideLoading()
                    updateSuccessUI(response)
                }
            }))


        // A failed response also hides the loader first and then goes to updateFailureUI.
        compositeDisposable.add(editfavouriteViewModel.errorEditfavouriteResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<EditfavouriteResponse> {
                override fun accept(response: EditfavouriteResponse) {
                    hideLoading()
                    updateFailureUI(response)
                }
            }))

        // Errors raised during the request arrive here as a Throwable instead of a response.
        compositeDisposable.add(editfavouriteViewModel.throwableEditfavouriteResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    hideLoading()
                    throwableError(e)
                }
            }))

        // A rejected nickname sends no request, so its error text hides the loader; "" means the
        // nickname passed and the request goes on.
        compositeDisposable.add(editfavouriteViewModel.nickNameValidateSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(message: String) {
                    if (message.isNotEmpty()) {
                        hideLoading()
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
            }))

    }

    /**
     * The nickname field is looked up when the button is tapped, so the text sent is whatever is
     * typed at that moment.
     */
    open fun editButtonView(){
        requireView().findViewById<Button>(R.id.editNickNameButton).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The loader shown here is hidden by the nickname check's error or else by
                // whichever of the three result streams emits.
                showLoading()
                editfavouriteViewModel.editFavourite(requireView().findViewById<EditText>(R.id.nicknameEdittext).text.toString())
            }
        })
    }

    /**
     * Shows the returned favoriteId as the success message.
     */
    open fun updateSuccessUI(response: EditfavouriteResponse){
        Toast.makeText(requireContext(), response.favoriteId, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the message of the first entry in errorCodeDAOList.
     */
    open fun updateFailureUI(response: EditfavouriteResponse){
        Toast.makeText(requireContext(), response.errorCodeDAOList[0].message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the word Error followed by the throwable's string form.
     */
    open fun throwableError(error: Throwable){
        Toast.makeText(requireContext(), "Error" + error, Toast.LENGTH_LONG).show()
    }
}
