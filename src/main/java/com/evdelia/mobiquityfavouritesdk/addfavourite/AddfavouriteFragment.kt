/*
 * Runs the add-favourite call and shows its outcome. When the host activity is created, bindView
 * asks the view model to add the favourite and then subscribes to its success, error and throwable
 * streams. Each subscription is observed on the main thread and held in compositeDisposable. The
 * open handlers show the favourite id, the first error message or a toast, and subclasses can
 * override them.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal open class AddfavouriteFragment: MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created when the fragment is constructed, so AddfavouriteModule.favouriteoperationSDK must
     * already be set or the lateinit access throws.
     */
    private val addfavouriteViewModel = AddfavouriteModule.createAddfavouriteViewModel()

    override fun getViewModel(): MobiquityBaseViewModel = addfavouriteViewModel

    override fun getLayoutId(): Int = R.layout.addfavourite_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {
        // The request is started before the three subscriptions below are made.
        addfavouriteViewModel.addToFavourite()

        compositeDisposable.add(
                addfavouriteViewModel.successAddfavouriteResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The non-null assertion throws if the stream emits null.
                            updateSuccessUI(it!!)
                        }
        )

        compositeDisposable.add(
                addfavouriteViewModel.errorAddfavouriteResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            updateFailureUI(it!!)
                        }
        )

        compositeDisposable.add(
                addfavouriteViewModel.throwableAddfavouriteResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            throwableError(it!!)
                        }
        )

    }

    open fun updateSuccessUI(response: AddfavouriteResponse){
        requireView().findViewById<TextView>(R.id.addfavoriteSuccessMessage).visibility = View.VISIBLE
        // The success text is the favoriteId from the response.
        requireView().findViewById<TextView>(R.id.addfavoriteSuccessMessage).text = response.favoriteId
    }

    open fun updateFailureUI(response: AddfavouriteResponse){
        requireView().findViewById<TextView>(R.id.addfavoriteErrorMessage).visibility = View.VISIBLE
        // Only the first error's message is shown; an empty errorCodeDAOList throws
        // IndexOutOfBoundsException.
        requireView().findViewById<TextView>(R.id.addfavoriteErrorMessage).text = response.errorCodeDAOList[0].message
    }

    open fun throwableError(error: Throwable){
        // The toast shows "Error" followed directly by the throwable's toString text.
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }

}
