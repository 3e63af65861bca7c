/*
 * Coordinates four screens (transaction confirmation, PIN verification, transaction status and
 * promo code) from one object that holds their callbacks, view models and shared data. init stores
 * this instance in the four module objects, copies the amount into process-wide companion state
 * and keeps the supplied model. After that, the open methods start each screen's activity, and the
 * screens' view models are built on first request and cached here. Each callback lives in a
 * lateinit field, so its setter must run before its getter, or the read throws
 * UninitializedPropertyAccessException.
 */
package com.evdelia.transactionconfirmationcore

import android.content.Context
import android.content.Intent
import com.evdelia.transactionconfirmationcore.promocode.PromocodeActivity
import com.evdelia.transactionconfirmationcore.promocode.PromocodeFlowCallBack
import com.evdelia.transactionconfirmationcore.promocode.PromocodeModule
import com.evdelia.transactionconfirmationcore.promocode.PromocodeViewModel
import com.evdelia.transactionconfirmationcore.promocode.model.BenefitDetail
import com.evdelia.transactionconfirmationcore.promocode.model.Params
import com.evdelia.transactionconfirmationcore.promocode.model.User
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationCouponFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationErrorCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFinishCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationModule
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationNavigator
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationOnCouponAppliedFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFinishCallback
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusModule
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusNavigator
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusUpdateFavCallback
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusViewModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFinishCallback
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinModule
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinNavigator
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinOnBackPress
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinViewModel

/**
 * One instance is expected to serve a whole flow, because init makes the module objects point at
 * whichever instance was initialised last.
 */
class TransactionconfirmationcoreSDK {

    /**
     * Defaults to FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is called from
     * a non-Activity context. A new value replaces the whole flag set, since the open methods
     * assign to intent.flags rather than adding to it.
     */
    var transactionConfirmationActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var verifyPinActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var transactionstatusActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Only init can replace this, so until init runs readers see a default-constructed model.
     */
    var confirmationcoreDependency: TransactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        private set
    /**
     * Stays null until getVerifypinViewModel first builds it, then holds that one instance for the
     * life of this object.
     */
    private var verifypinViewModel: VerifypinViewModel? = null

    /**
     * These private callbacks can only be reached through their set/get pairs or the read*
     * properties below; reading one before it is set throws.
     */
    private lateinit var transactionconfirmationFlowCallBack: TransactionconfirmationFlowCallBack
    private lateinit var transactionConfirmationPaymentModeUpdateCallback: TransactionConfirmationPaymentModeUpdateCallback
    private lateinit var transactionconfirmationCouponFlowCallBack: TransactionconfirmationCouponFlowCallBack
    private lateinit var transactionconfirmationOnCouponAppliedFlowCallBack: TransactionconfirmationOnCouponAppliedFlowCallBack
    private lateinit var verifyPinFlowCallBack: VerifypinFlowCallBack
    private lateinit var transactionstatusFlowCallBack: TransactionstatusFlowCallBack

    private var transactionconfirmationViewModel: TransactionconfirmationViewModel? = null
    private var transactionstatusViewModel: TransactionstatusViewModel? = null

    /**
     * Public lateinit callbacks can be assigned directly or through the assign-named functions;
     * reading them unset also throws.
     */
    lateinit var transactionconfirmationFinishCallBack: TransactionconfirmationFinishCallback
    lateinit var transactionconfirmationErrorCallBack: TransactionconfirmationErrorCallback
    lateinit var transactionstatusFavouritesCallback: TransactionstatusFavouritesCallback
    lateinit var transactionstatusUpdateFavCallback: TransactionstatusUpdateFavCallback
    lateinit var transactionstatusFinishCallback: TransactionstatusFinishCallback
    private lateinit var verifyPinViewCallBack: VerifypinFinishCallback
    var isShowAddFavourites: Boolean = false
    var isFavourited: Boolean = false
    /**
     * Nullable with no default handler, so anything reading it has to handle null.
     */
    var verifypinOnBackPress: VerifypinOnBackPress? = null

    lateinit var promocodeFlowCallBack : PromocodeFlowCallBack
    /**
     * Promo-code inputs start as an empty code and default-constructed User and Params until a
     * caller replaces them.
     */
    var promoCode: String = ""
    var promoCodeUserDetails: User = User()
    var promoCodeParams: Params = Params()

    var promoCodeLang: String = ""
    private var promocodeViewModel : PromocodeViewModel? = null


    /**
     * Registers this instance with each module before copying the model, so two SDK objects that
     * both call init leave the modules and the shared amount pointing at the later one. The amount
     * goes into the companion object, which makes it visible without an instance reference.
     */
    fun init(confirmationModel: TransactionconfirmationcoreModel) {
        TransactionconfirmationModule.transactionconfirmationcoreSDK = this
        TransactionstatusModule.setTransactionconfirmationcoreSDK(this)
        VerifypinModule.transactionconfirmationcoreSDK = this
        PromocodeModule.getRechargeSDK = this
        amount = confirmationModel.amount
        confirmationcoreDependency = confirmationModel

    }

    /**
     * Each call builds a fresh Intent, so a flag change made between calls takes effect on the
     * next launch.
     */
    fun openTransactionConfirmation(context: Context) {
        val intent = Intent(context, TransactionconfirmationActivity::class.java)
        intent.flags = transactionConfirmationActivityFlags
        context.startActivity(intent)
    }

    fun openVerifypin(context: Context) {
        val intent = Intent(context, VerifypinActivity::class.java)
        intent.flags = verifyPinActivityFlags
        context.startActivity(intent)
    }

    fun openTransactionstatus(context: Context) {
        val intent = Intent(context, TransactionstatusActivity::class.java)
        intent.flags = transactionstatusActivityFlags
        context.startActivity(intent)
    }
    /**
     * Reuses transactionstatusActivityFlags, so changing that field changes how both the status
     * screen and the promo code screen are launched.
     */
    fun openPromoCodestatus(context: Context) {
        val intent = Intent(context, PromocodeActivity::class.java)
        intent.flags = transactionstatusActivityFlags
        context.startActivity(intent)
    }
    fun setTransactionconfirmationFlowCallback(transactionconfirmationFlowCallBack: TransactionconfirmationFlowCallBack) {
        this.transactionconfirmationFlowCallBack = transactionconfirmationFlowCallBack
    }

    fun getTransactionconfirmationFlowCallback() = this.transactionconfirmationFlowCallBack

    fun setTransactionConfirmationPaymentModeUpdateCallback(callback: TransactionConfirmationPaymentModeUpdateCallback) {
        this.transactionConfirmationPaymentModeUpdateCallback = callback
    }

    fun getTransactionConfirmationPaymentModeUpdateCallback() = this.transactionConfirmationPaymentModeUpdateCallback

    fun setVerifypinFlowCallback(verifypinFlowCallBack: VerifypinFlowCallBack) {
        this.verifyPinFlowCallBack = verifypinFlowCallBack
    }

    fun getVerifypinFlowCallback() = this.verifyPinFlowCallBack

    fun setVerifypinViewCallback(verifypinViewCallBack: VerifypinFinishCallback) {
        this.verifyPinViewCallBack = verifypinViewCallBack
    }

    fun getVerifypinViewCallback() = this.verifyPinViewCallBack

    fun setTransactionstatusFlowCallback(transactionstatusFlowCallBack: TransactionstatusFlowCallBack) {
        this.transactionstatusFlowCallBack = transactionstatusFlowCallBack
    }

    fun getTransactionstatusFlowCallback() = this.transactionstatusFlowCallBack

    /**
     * Built on the first call with a navigator holding this SDK, then the cached instance is
     * returned. The !! holds because the field was assigned just above when it was null.
     */
    fun getTransactionconfirmationViewModel(): TransactionconfirmationViewModel {
        if (transactionconfirmationViewModel == null) {
            transactionconfirmationViewModel = TransactionconfirmationViewModel(
                TransactionconfirmationNavigator(
                    this@TransactionconfirmationcoreSDK
                )
            )
        }
        return transactionconfirmationViewModel!!
    }

    /**
     * The PIN view model receives this SDK twice: once directly and once inside its navigator.
     */
    fun getVerifypinViewModel(): VerifypinViewModel {
        if (verifypinViewModel == null) {
            verifypinViewModel =
                VerifypinViewModel(this@TransactionconfirmationcoreSDK, VerifypinNavigator(this@TransactionconfirmationcoreSDK))
        }
        return verifypinViewModel!!
    }

    /**
     * Cached the same way as the other view models, so repeated calls on one SDK object share the
     * same view model state.
     */
    fun getTransactionstatusViewModel(): TransactionstatusViewModel {
        if (transactionstatusViewModel == null) {
            transactionstatusViewModel = TransactionstatusViewModel(
                TransactionstatusNavigator(this@TransactionconfirmationcoreSDK)
            )
        }
        return transactionstatusViewModel!!
    }

    fun setTransactionconfirmationCouponFlowCallback(transactionconfirmationCouponFlowCallBack: TransactionconfirmationCouponFlowCallBack) {
        this.transactionconfirmationCouponFlowCallBack = transactionconfirmationCouponFlowCallBack
    }

    fun getTransactionconfirmationCouponFlowCallback() = this.transactionconfirmationCouponFlowCallBack

    fun setTransactionconfirmationCouponOnApplyFlowCallback(transactionconfirmationOnCouponAppliedFlowCallBack: TransactionconfirmationOnCouponAppliedFlowCallBack) {
        this.transactionconfirmationOnCouponAppliedFlowCallBack = transactionconfirmationOnCouponAppliedFlowCallBack
    }

    fun getTransactionconfirmationCouponOnApplyFlowCallback() = this.transactionconfirmationOnCouponAppliedFlowCallBack

    /**
     * A plain property named verifypinViewCallback would compile to getVerifypinViewCallback and
     * collide on the JVM with the explicit getter above. The read* JvmNames give each property a
     * distinct JVM method while Kotlin callers keep the property syntax.
     */
    @get:JvmName("readVerifypinViewCallback") val verifypinViewCallback get() = verifyPinViewCallBack
    @get:JvmName("readVerifypinFlowCallback") val verifypinFlowCallback get() = verifyPinFlowCallBack
    @get:JvmName("readTransactionconfirmationFlowCallback") val transactionconfirmationFlowCallback get() = transactionconfirmationFlowCallBack
    @get:JvmName("readCouponFlowCallback") val transactionconfirmationCouponFlowCallback get() = transactionconfirmationCouponFlowCallBack
    @get:JvmName("readCouponOnApplyFlowCallback") val transactionconfirmationCouponOnApplyFlowCallback get() = transactionconfirmationOnCouponAppliedFlowCallBack
    /**
     * A public var already generates a JVM setter called setTransactionconfirmationErrorCallBack,
     * so this function is renamed on the JVM to avoid a duplicate signature. The same reason
     * applies to each assign/read function below, whose Kotlin name matches a property's generated
     * accessor.
     */
    @JvmName("assignTransactionconfirmationErrorCallBack") fun setTransactionconfirmationErrorCallBack(callback: TransactionconfirmationErrorCallback) { transactionconfirmationErrorCallBack = callback }
    @JvmName("readTransactionstatusFavouritesCallback") fun getTransactionstatusFavouritesCallback() = transactionstatusFavouritesCallback
    @JvmName("assignTransactionstatusFavouritesCallback") fun setTransactionstatusFavouritesCallback(callback: TransactionstatusFavouritesCallback) { transactionstatusFavouritesCallback = callback }
    /**
     * The property isShowAddFavourites generates the JVM setter setShowAddFavourites, and
     * isFavourited generates setFavourited, so both functions need renamed JVM names.
     */
    @JvmName("assignShowAddFavourites") fun setShowAddFavourites(show: Boolean) { isShowAddFavourites = show }
    @JvmName("assignFavourited") fun setFavourited(favourited: Boolean) { isFavourited = favourited }
    @JvmName("assignPromocodeFlowCallBack") fun setPromocodeFlowCallBack(callback: PromocodeFlowCallBack) { promocodeFlowCallBack = callback }
    @JvmName("readPromoCode") fun getPromoCode() = promoCode
    @JvmName("assignPromoCode") fun setPromoCode(code: String) { promoCode = code }
    @JvmName("readPromoCodeUserDetails") fun getPromoCodeUserDetails() = promoCodeUserDetails
    @JvmName("assignPromoCodeUserDetails") fun setPromoCodeUserDetails(user: User) { promoCodeUserDetails = user }
    @JvmName("readPromoCodeParams") fun getPromoCodeParams() = promoCodeParams
    @JvmName("assignPromoCodeParams") fun setPromoCodeParams(params: Params) { promoCodeParams = params }
    @JvmName("assignPromoCodeLang") fun setPromoCodeLang(lang: String) { promoCodeLang = lang }


    /**
     * Companion fields are static, shared by every SDK instance and kept between flows until
     * overwritten. Each starts as null, and only amount is written here, by init.
     */
    companion object {
        var amount: String? = null
        var instrumentBalance: String?=null
        var couponBenifits: String? = null
        var benefitDetailList: List<BenefitDetail>?= null
        /**
         * instrumentBalance already generates a static setInstrumentBalance on the companion,
         * hence the distinct JVM name for this function.
         */
        @JvmName("assignInstrumentBalance") fun setInstrumentBalance(balance: String?) { instrumentBalance = balance }
    }
}
