/*
 * Contract for the security-initiate view model: one call starts the request, and three publish
 * subjects each carry one kind of outcome (a success model, a server error model or a raw
 * throwable).
 */
package com.evdelia.setnewpincore.securityinitiate

import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

import io.reactivex.subjects.PublishSubject

interface SecurityinitiateViewModelProtocol {

    val successSecurityinitiateResponse: PublishSubject<SecurityinitiateSuccessUiModel>
    val errorSecurityinitiateResponse: PublishSubject<SecurityinitiateErrorUiModel>
    val throwableSecurityinitiateResponse: PublishSubject<Throwable>

    fun securityInitiate()
}
