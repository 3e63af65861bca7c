/*
 * Hosts the bank-to-wallet NPS process screen: it styles a white toolbar, places
 * NPSProcessIdFragment in its container, and turns the back action into either WebView history
 * navigation or a final status request. When the WebView has no page to go back to, back
 * subscribes once to the GetNpsRdViewModel success, error and throwable streams, fills the shared
 * BanktowalletRouter SDK's transaction ids and calls getNpsRd. Whichever stream answers closes
 * this activity on the main thread, sets BanktowalletRouter.otherStatus to 1 and opens the
 * transaction result screen. The view model is created lazily and reused, so the subscriptions and
 * every request use the same instance.
 */
package com.evdelia.banktowalletcore.npsbankprocessid

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdModule
import com.evdelia.mobiquity.banktowallet.npsRedirection.GetNpsRdViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity supplies no base view model of its own; its NPS work goes through the separately
 * held GetNpsRdViewModel.
 */
class NPSPeocessIDActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * view instances
     */
    private var fragment: MobiquityBaseFragment<*> =
        NPSProcessIdFragment()
    public override fun getLayoutId(): Int {
        return R.layout.npsprocessid_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    /**
     * Null because the NPS view model is kept in getNpsRdViewModel instead of the base class slot.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
    return null
    }
    /**
     * Stays null until getNpsRedirectionViewModel first runs, then holds that one instance for the
     * life of the activity.
     */
    var getNpsRdViewModel: GetNpsRdViewModel? = null
    /**
     * Set after the first back press that reaches the API call and never reset, so later presses
     * only send a new request.
     */
    private var responseSubscribed = false
    /**
     * called when activity is start
     *
     * @param savedInstanceState activity states
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The white status bar relies on the light-status-bar flag below, which keeps its icons
        // visible.
        ColorUtils.setStatusBarColor(this,this.resources.getColor(R.color.white))
        // light status bar (dark icons)
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
       
        // The toolbar is set up before the fragment is added, using the views of this activity's
        // own layout.
        setAddmoneyToolbar()
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment, R.id.banking_fragmentContainer
        )
    }
    /**
     * Chooses the toolbar title from the "status" intent extra and routes the toolbar icon to the
     * same back handling as the system back key.
     */
    fun setAddmoneyToolbar(){
        var status=""
        val bundle = intent.extras
        if (null != bundle) {
            // A missing key gives null, and null.toString() yields "null", so with no extra status
            // is "null" and the e-banking title is shown.
            status = bundle.getString("status").toString()
        }
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setToobarColor(
            resources.getColor(
                R.color.white)
        )
        // Only the exact string "1" selects the mobile banking title; "2", "" or "null" all select
        // the e-banking title.
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setTitleText(
            resources.getString(if(status=="1") R.string.mobile_banking_page_tile else R.string.ebanking_page_tile)
        )
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setTitleTextColor(
            resources.getColor(R.color.selectbank_toolbar_color)
        )

        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setTextSize(
            Utils.getDimensionSize(R.dimen.addmoney_toolbar_size).toFloat()
        )
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(R.drawable.addbank_toolbar_backarrow)
            )

        )
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).toolbarImageView.setOnClickListener(
            object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // Calls the overridden handler, so a tap first steps back through WebView
                    // history, as the back key does.
                    onBackPressed()
                }
            }

        )


    }

    /**
     * onBackPressed event override
     */
    override fun onBackPressed() {

        if(findViewById<WebView>(R.id.eBanking_webView).canGoBack()){
            findViewById<WebView>(R.id.eBanking_webView).goBack()

        }
        else{
            // Register the response subscriptions before starting the request so that a quick
            // reply is not missed. The subscriptions are registered only once.
            if (!responseSubscribed) {
                ApiCallResponse()
                responseSubscribed = true
            }
            callNpsRedirectionApi()
        }

    }
    /**
     * Hands the module the router's SDK object on every call, then builds the view model only on
     * the first call.
     */
    fun getNpsRedirectionViewModel(): GetNpsRdViewModel {

        GetNpsRdModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK
        if (getNpsRdViewModel == null) {
            getNpsRdViewModel = GetNpsRdModule.createGetNpsRdViewModel()
        }


        return getNpsRdViewModel as GetNpsRdViewModel
    }
    fun callNpsRedirectionApi(){
        // The !! throws if banktowalletResponses is null, so a response must already be stored in
        // the router before back reaches this point.
        BanktowalletRouter.getBtWtbSDK.npsMerchantTxnId= BanktowalletRouter.banktowalletResponses!!.serviceRequestId.toString()
        // The gateway id is cleared before each request, while the merchant id is set again from
        // the stored service request id.
        BanktowalletRouter.getBtWtbSDK.npsGatewayTxnId =""
        BanktowalletRouter.getBtWtbSDK.initNpsRedirectionWithoutLaunching()
       // Called for its side effect: it makes sure the field is filled, so the safe call below
       // always finds a view model.
       getNpsRedirectionViewModel()
        getNpsRdViewModel?.getNpsRd()


    }
    /**
     * Each of the three streams is processed on a computation thread and delivered on the main
     * thread, since its handler changes screens.
     */
    private fun ApiCallResponse(){

       getNpsRedirectionViewModel().successDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()) // after successful response
            .subscribe(object : Consumer<String?> {
                override fun accept(s: String?) {
                    // Calling the base class handler skips this override, so closing here does not
                    // check the WebView or start another request. Only a "SUCCESS" answer shows the
                    // success screen; any other answer shows the failure screen.
                    super@NPSPeocessIDActivity.onBackPressed()
                    BanktowalletRouter.otherStatus=1
                    // A null value or any text other than "SUCCESS", such as "FAILED", gives paid
                    // false, so an empty order id, a failure flag of true, the failure message and
                    // "0" are passed.
                    val paid = s == "SUCCESS"
                    // The time shown is when the response arrives, formatted with the router's
                    // dateTimeFormat in the device locale.
                    BanktowalletRouter.openTransactionSuccess(
                        this@NPSPeocessIDActivity,
                        if (paid) BanktowalletRouter.banktowalletResponses!!.orderId.toString() else "",
                        !paid,getString(if (paid) R.string.addmoney_transactionsuccess_message else R.string.add_money_transaction_failed_message),if (paid) null else "0",
                        SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(
                            Date()
                        )
                    )
                }
            })


        getNpsRedirectionViewModel().errorDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String?> {
                // The error outcome closes, sets otherStatus to 1, and opens the transaction
                // result screen with the failure message.
                override fun accept(s: String?) {
                    super@NPSPeocessIDActivity.onBackPressed()
                    BanktowalletRouter.otherStatus=1
                    BanktowalletRouter.openTransactionSuccess(
                        this@NPSPeocessIDActivity,
                        "",
                        true,getString(R.string.add_money_transaction_failed_message),"0",
                        SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(
                            Date()
                        )
                    )


                }
            })
        getNpsRedirectionViewModel().throwableResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Throwable?> {
                // A failed request also ends on the result screen, with the same failure message
                // as the error outcome.
                override fun accept(throwable: Throwable?) {
                    // Closing through the base handler is done first here too, for the same reason
                    // as in the success handler.
                    super@NPSPeocessIDActivity.onBackPressed()
                    BanktowalletRouter.otherStatus=1
                    val currentDate: String = SimpleDateFormat(
                        BanktowalletRouter.dateTimeFormat,
                        Locale.getDefault()
                    ).format(
                        Date()
                    )
                    BanktowalletRouter.openTransactionSuccess(
                        this@NPSPeocessIDActivity,
                        "",
                        true,getString(R.string.add_money_transaction_failed_message),"0",
                       currentDate
                    )



                }

            })

    }

}
