/*
 * Shows a code field and a button that starts the club listing call, then reports each outcome as
 * a short toast. The view model is created when the fragment is constructed, from the SDK
 * registered in ClublistingModule. After the activity is created, the click handler is wired up
 * and the view model's success, failure and error streams are subscribed, with each item delivered
 * on the main thread. The subscriptions go into compositeDisposable from the base class.
 */
package com.evdelia.clublisting.clublisting

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.evdelia.clublisting.R
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.clublisting_fragment.*

open class ClublistingFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    // Built in the initializer, so ClublistingModule.clublistingSDK must be set first or lateinit
    // throws; each fragment gets a new view model.
    private var clublistingViewModel : ClublistingViewModel

    init {
        clublistingViewModel = ClublistingModule.clublistViewModel()
    }
    override fun getViewModel(): MobiquityBaseViewModel {
        return clublistingViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.clublisting_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    fun bindView(){
        // observeOn moves each item onto the main thread, which the Toast calls need; subscribeOn
        // only sets where the subscription itself happens.
        compositeDisposable.add(clublistingViewModel.getclubListingSuccessSubject()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSuccess(it)
            })

        compositeDisposable.add(clublistingViewModel.getclubListingFailureSubject()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onFailure(it)
            })

        compositeDisposable.add(clublistingViewModel.getclubListingErrorSubject()
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onError(it)
            })
    }


    fun onFailure(response : ServiceResponse){
        // The toast shows the response's message field.
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    fun onSuccess(response : ServiceResponse){
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    fun onError(response : Throwable){
        // Shows the throwable's toString, which includes its class name and its message.
        Toast.makeText(requireContext(), response.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {

        clickBtn.setTag(
            R.id.clickBtn, "edittextId"
        )
        clickBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The request reads the club code from the SDK, so the field's code goes there; an
                // empty field asks for the user's own clubs.
                ClublistingModule.clublistingSDK.clubId = numberEdittext.text.toString()
                // The same field text is also passed as the call's argument.
                clublistingViewModel.clubListingCall(numberEdittext.text.toString())
            }
        })


    }
}
