/*
 * Contract between the fragment and its view model: the fragment calls getChilduserbalance and
 * reads success, error model or throwable from separate subjects, plus a loading flag it does not
 * subscribe to.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceErrorModel
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceUIModel

import io.reactivex.subjects.PublishSubject

interface ChilduserbalanceProtocol {
    fun getChilduserbalance(userId: String)
    var errorChilduserbalanceResponse: PublishSubject<ChilduserbalanceErrorModel>
    var showLoadingSubject: PublishSubject<Boolean>
    var successChilduserbalanceResponse: PublishSubject<ChilduserbalanceUIModel>
    var throwableChilduserbalanceResponse: PublishSubject<Throwable>
}
