/*
 * Runs the PIN check for a screen. It subscribes to the data source call off the main thread,
 * shows the loading state while the call runs, and routes the result to the navigator. Only a
 * status equal to "SUCCEEDED" counts as success.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication

import android.util.Log
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginResponse
import com.evdelia.dbxpplatformssdk.base.DbxpBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AuthenticationViewModel(private val dataSource: AuthenticationDataSource,
                              private val navigator: AuthenticationNavigator) : DbxpBaseViewModel() {

    fun onPinValidationClicked(username: String, pin: String) {
        Log.d("Account","Authenticating user")
        // The subscription goes into compositeDisposable, so it can be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(
            dataSource.callPinValidationApi(username, pin, AccountSDK.deviceInfo)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer { setShowLoading(true) } )
                .doOnNext(Consumer { setShowLoading(false) } )
                .doOnError(Consumer { setShowLoading(false) } )
                .subscribe(
                    Consumer { response: LoginResponse ->
                        Log.d("Account","Response: $response")
                        // The constant comes first, so a null status compares false and is treated
                        // as a failure instead of throwing.
                        if ("SUCCEEDED" == response.status) {
                            navigator.onPinValidationSuccess(response, pin)
                        } else {
                            navigator.onPinValidationFailure(response, pin)
                        }
                    },
                    Consumer { error: Throwable ->
                        Log.d("Account","Response: $error")
                        // doOnError sits before subscribe, so loading is already turned off when
                        // this reports a network or parsing error.
                        navigator.onPinValidationFailure(error, pin)
                    }
                )
        )
    }
}
