/*
 * Shows the result of fetching recents. Once the activity is created, it starts the fetch through
 * its view model and subscribes to the view model's success, error and throwable streams. Each
 * emission is handled on the main thread. The subscriptions go into the base class's composite
 * disposable. The open update methods show the first item's service id, the error's status
 * message, or the throwable's text.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class FetchrecentsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * This is set only inside getViewModel, and bindView reads it. If getViewModel has not run
     * before onActivityCreated, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var fetchrecentsViewModel: FetchrecentsViewModel
    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a new view model and overwrites the field, so bindView follows
        // whichever instance was created last.
        fetchrecentsViewModel = FetchrecentsModule.createFetchrecentsViewModel()
        return fetchrecentsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchrecents_fragment
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    /**
    Method for binding view
     */
    private fun bindView() {
        fetchrecentsViewModel.fetchRecent()
        // subscribeOn only chooses where the subscription is made. observeOn moves each emission
        // to the main thread, which the TextView and Toast updates need.
        compositeDisposable.add(
            fetchrecentsViewModel.successFetchRecentResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe {
                    updateSuccessUI(it)
                }
        )
        compositeDisposable.add(fetchrecentsViewModel.errorFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe {
                updateFailureUI(it)
            })
        compositeDisposable.add(fetchrecentsViewModel.throwableFetchRecentResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe {
                throwableError(it)
            })

    }


    /***
     * Method for view update in while success response
     * @param response
     */
    open fun updateSuccessUI(response: List<FetchrecentsSuccessUiModel>) {
        // Only the first item's serviceId is shown; an empty list shows nothing.
        if (response.isEmpty()) return
        val recentSuccessMessage = view?.findViewById<TextView>(R.id.recentSuccessMessage)
        // The !! throws if the fragment has no view yet or the layout lacks this id.
        recentSuccessMessage!!.text = response[0].serviceId
        Toast.makeText(context, (response[0].serviceId), Toast.LENGTH_LONG).show()

    }

    /***
     * Method for view update in while failure response
     * @param response
     */
    open fun updateFailureUI(response: FetchrecentsErrorUiModel) {
        Toast.makeText(context, (response.statusMessage), Toast.LENGTH_LONG).show()
    }

    open fun throwableError(error: Throwable) {
        // The concatenation uses the throwable's toString, so the toast shows its class and
        // message after the word Error.
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }
}
