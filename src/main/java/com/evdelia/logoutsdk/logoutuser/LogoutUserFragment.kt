/*
 * Shows a logout button and a status text: a tap asks the view model to log out, and each response
 * the view model emits is written to the text view. logoutUserViewModel is assigned only inside
 * getViewModel, so that call has to happen before onActivityCreated uses the field.
 */
package com.evdelia.logoutsdk.logoutuser

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.logoutsdk.R
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class LogoutUserFragment : BaseFragment<BaseViewModel>() {

    private lateinit var logoutUserViewModel: LogoutUserViewModel
    override fun getViewModel(): BaseViewModel {
        // Each call creates a fresh view model through LogoutUserModule and overwrites the field.
        logoutUserViewModel = LogoutUserModule.createLogoutSDKViewModel()
        return logoutUserViewModel
    }

    override fun getLayoutId(): Int = R.layout.logout_user_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
            // The subscription joins the fragment's composite disposable, and results are
            // delivered on the main thread because setSuccessFullResponse updates a view.
            getCompositeDisposable().add(logoutUserViewModel.successDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response -> setSuccessFullResponse(response)})
    }

    private fun setupUI() {
        // view!! throws if there is no view; onActivityCreated runs after onCreateView, so the
        // view exists here.
        view!!.findViewById<Button>(R.id.btn_logout).setOnClickListener() {
            logoutUserViewModel.logoutUser()
        }
    }
    private fun setSuccessFullResponse(response:LogoutUserResponse){
        val textView = view!!.findViewById<TextView>(R.id.status_logout_textview)
        textView.text = response.txnmessage
    }
}
