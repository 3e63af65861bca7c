/*
 * Factory that supplies a fresh LoginViewModel on every call.
 */
package com.evdelia.loginfmacore.login

object LoginModule {

    fun createLoginViewModel(): LoginViewModel {
        return LoginViewModel()
    }

}
