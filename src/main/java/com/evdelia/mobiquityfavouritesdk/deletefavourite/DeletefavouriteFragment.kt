/*
 * Screen part of the delete flow: once its activity exists it asks the view model to delete, then
 * listens on the view model's three result streams and shows success text, the first error
 * message, or a toast. Subscriptions go into the base class's compositeDisposable. The three
 * update methods are open so subclasses can change the display.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal open class DeletefavouriteFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built at construction, so DeletefavouriteModule.favouriteoperationSDK must already be set
     * when this fragment is created.
     */
    private val deletefavouriteViewModel: DeletefavouriteViewModel = DeletefavouriteModule.createDeletefavouriteViewModel()

    override fun getViewModel(): MobiquityBaseViewModel = deletefavouriteViewModel

    override fun getLayoutId(): Int = R.layout.deletefavourite_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }


    private fun bindView() {
        // Starts the request before subscribing below; the subjects replay nothing, and this works
        // because the result reaches the main thread only after this method has returned.
        deletefavouriteViewModel.deleteFromFavourite()

        compositeDisposable.add(deletefavouriteViewModel.getSuccessDeletefavouriteResponse()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSuccessUI(it)
            })

        compositeDisposable.add(deletefavouriteViewModel.getErrorDeletefavouriteResponse()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateFailureUI(it)
            })

        compositeDisposable.add(deletefavouriteViewModel.getThrowableDeletefavouriteResponse()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { error ->
                throwableError(error)
            })
    }

    open fun updateSuccessUI(response: DeletefavouriteResponse){
        view!!.findViewById<TextView>(R.id.deletefavoriteSuccessMessage).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.deletefavoriteSuccessMessage).text= response.favoriteId
    }
    open fun updateFailureUI(response: DeletefavouriteResponse){
        view!!.findViewById<TextView>(R.id.deletefavoriteErrorMessage).visibility = View.VISIBLE
        // Only the first entry is shown; failure responses built by the view model carry exactly
        // one.
        view!!.findViewById<TextView>(R.id.deletefavoriteErrorMessage).text= response.errorCodeDAOList[0].message
    }
    open fun throwableError(error: Throwable){
        // Shows the exception's toString after the word Error, with no space between them.
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }
}
