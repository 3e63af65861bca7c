/*
 * Shows the user's favourites. The view model comes from FetchfavouriteModule when the fragment is
 * built, and the same instance is handed to the base class. Once the activity is created, bindView
 * starts the fetch. It then subscribes to the view model's success, error and throwable streams,
 * delivers each on the main thread, and keeps the subscriptions in compositeDisposable. A success
 * rebuilds the list, while an error or a throwable shows a long toast.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class FetchfavouriteFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private var fetchfavouriteViewModel: FetchfavouriteViewModel = FetchfavouriteModule.createFetchfavouriteViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return fetchfavouriteViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchfavourite_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {

        // The fetch is started before the three subscriptions below are made.
        fetchfavouriteViewModel.fetchFromFavourite()

        compositeDisposable.add(
            fetchfavouriteViewModel.successFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateSuccessUI(response) })


        compositeDisposable.add(
            fetchfavouriteViewModel.errorFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateFailureUI(response) })

        compositeDisposable.add(
            fetchfavouriteViewModel.throwableFetchfavouriteResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error -> throwableError(error) })

    }

    /**
     * Shows every entry of response; an empty array shows an empty list.
     */
    open fun updateSuccessUI(response: Array<FetchfavouriteDetails>) {

            // Each success installs a fresh layout manager and adapter, fully replacing the list
            // shown before. The response is copied into a new list.
            requireView().findViewById<RecyclerView>(R.id.fetchFavourite).layoutManager=LinearLayoutManager(context)

            requireView().findViewById<RecyclerView>(R.id.fetchFavourite).adapter=FetchfavouriteAdapter(response.toMutableList(), context!!)

    }
    open fun updateFailureUI(response: FetchfavouriteDetails) {
        // Only the first error entry is shown.
        val error = response.errorCodeDAOList[0]
        // No separator is added, so an error message of "timeout" shows as "Errortimeout".
        Toast.makeText(context, "Error" + error.message, Toast.LENGTH_LONG).show()

    }

    open fun throwableError(error: Throwable) {
        // Shows the throwable's toString after "Error", in the same form as updateFailureUI.
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }

}
