/*
 * Base view model for PayPlus screens, adding a subject that carries error models to their
 * fragments.
 */
package com.evdelia.payplusplatform.payplusbase

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.payplusplatform.payplusbase.model.PayPlusErrorModel
import io.reactivex.subjects.PublishSubject

abstract class PayPlusBaseViewModel : BaseViewModel() {
    val showPayplusError: PublishSubject<PayPlusErrorModel> = PublishSubject.create()


}
