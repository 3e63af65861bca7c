/*
 * Contract for the security-question screen: fetchSecurityQuestions starts the request, and the
 * outcome arrives on one of three subjects, as a success model, a server error model or a raw
 * throwable.
 */
package com.evdelia.setnewpincore.securityqna

import com.evdelia.setnewpincore.securityqna.model.SecurityqnaErrorUiModel
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaSuccessUiModel
import io.reactivex.subjects.PublishSubject

interface SecurityqnaViewModelProtocol {
    fun fetchSecurityQuestions()
    val successSecurityQnaResponse: PublishSubject<SecurityqnaSuccessUiModel>
    val errorSecurityQnaResponse: PublishSubject<SecurityqnaErrorUiModel>
    val throwableSecurityQnaResponse: PublishSubject<Throwable>
}
