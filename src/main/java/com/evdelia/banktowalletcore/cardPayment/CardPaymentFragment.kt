/*
 * Runs a card top-up inside a WebView. It builds a URL-encoded form with a signature over selected
 * fields, posts it to the configured card payment URL, and watches finished pages for the
 * configured success or cancel paths to open the result screen. It also subscribes to the loading,
 * success, error and throwable streams of two view models reached through CardPaymentViewModel:
 * the eBanking outcome becomes a card resume call, and the card resume outcome becomes the result
 * screen. The uuid, datetime and referenceNumber fields are shared by the form and the signature,
 * so parameters() must set them before signatureCreate() reads them.
 */
package com.evdelia.banktowalletcore.cardPayment

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.banktowalletcore.util.HashGenerate
import com.evdelia.banktowalletcore.util.Utility
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.text.Charsets

/**
 * One CardPaymentViewModel backs both view model getters, and every Rx subscription made here goes
 * into compositeDisposable.
 */
class CardPaymentFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Transaction id, signing time and reference number start empty. parameters() fills all three
     * and parameterSignatureCreate() reads them, so the signature matches the posted form only
     * when it is built inside the same parameters() call.
     */
    private var uuid = ""
    /**
     * Holds the last form body posted to the WebView. parameterSignatureCreate() and parameters()
     * shadow this name with locals.
     */
    private var message = ""
    private var datetime = ""
    private var referenceNumber = ""
    private var cardPaymentViewModel = CardPaymentViewModel()

    /**
     * Sent with the card resume call when the eBanking step succeeds; the eBanking error path
     * sends a new empty instance instead.
     */
    private var extensibleFields: ExtraAddInputRequest = ExtraAddInputRequest()

    /**
     * Returns the same instance as getViewModel(), so both callers share one set of streams.
     */
    fun getBaseViewModel(): MobiquityBaseViewModel {
        return cardPaymentViewModel
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return cardPaymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.cardpayment_fragment
    }

    /**
     * Subscriptions are attached before the form is posted, so results emitted once loading starts
     * already have observers. Both steps call requireView(), so the fragment's view must exist by
     * now.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindsView()

        setWebViewUI()
    }

    /**
     * Hashes the comma-joined signed field string with the merchant key taken from the router, and
     * the result fills the signature form field. Call this only after parameters() has set uuid,
     * datetime and referenceNumber, or those parts of the signed string are empty.
     */
    private fun signatureCreate(): String {
        return HashGenerate.hashKeyGenerate(
            BanktowalletRouter.bankToWalletDependency.merchantSecretId,
            parameterSignatureCreate()
        )
    }


    /**
     * Connects two view models' streams to the UI: the card resume streams end the flow by opening
     * the result screen, and the eBanking streams feed into a card resume call. Each stream
     * subscribes on the computation scheduler and is handled on the main thread.
     */
    private fun bindsView() {

        //card resume response
        compositeDisposable.add(cardPaymentViewModel.getCardResumeViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    showLoading()
                } else
                    hideLoading()
            })

        compositeDisposable.add(cardPaymentViewModel.getCardResumeViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Marks the flow before routing. The success screen gets the order id and message
                // from banktowalletResponses, which must be non-null here or the !! throws, plus
                // the timestamp from the response.
                BanktowalletRouter.otherStatus = 1
                BanktowalletRouter.openTransactionSuccess(requireContext(),
                    BanktowalletRouter.banktowalletResponses!!.orderId.toString(),
                    false, BanktowalletRouter.banktowalletResponses!!.message.toString(),
                    null, it.getTransactionTimeStamp())

            })

        compositeDisposable.add(cardPaymentViewModel.getCardResumeViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An empty or null error string falls back to the generic failure text. The
                // failure screen gets an empty order id, "0" and the current local time in the
                // router's format.
                BanktowalletRouter.otherStatus = 1
                BanktowalletRouter.openTransactionSuccess(requireContext(),
                    "", true,
                    if (TextUtils.isEmpty(it)) getString(R.string.add_money_transaction_failed_message) else it, "0",
                    SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                )
            })

        compositeDisposable.add(cardPaymentViewModel.getCardResumeViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                BanktowalletRouter.otherStatus = 1
                val date = SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                // Only ResponseError carries a typed error body; any other throwable goes straight
                // to the generic failure message.
                if (it is PlatformResponseExceptionHandler.ResponseError) {
                    // Tries two error list classes in turn, and a failed cast or an empty list
                    // (where index 0 throws) drops to the next fallback. For example, a body of
                    // the second class fails the first cast and then shows its first message,
                    // while an empty list of either class ends with the generic text.
                    try {
                        val mobiquityErrorCodeDAOList =
                            it.error as MobiquityErrorCodeDAOList
                        BanktowalletRouter.openTransactionSuccess(requireContext(),
                            "", true,
                            mobiquityErrorCodeDAOList.errorCodeDAOList[0].message, "0", date
                        )
                    } catch (ex: java.lang.Exception) {
                        try {
                            val mobiquityErrorCodeDAOList =
                                it.error as com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
                            BanktowalletRouter.openTransactionSuccess(requireContext(),
                                "", true,
                                mobiquityErrorCodeDAOList.errorCodeDAOList[0].message, "0", date
                            )
                        } catch (ex: java.lang.Exception) {
                            BanktowalletRouter.openTransactionSuccess(requireContext(),
                                "", true,
                                getString(R.string.add_money_transaction_failed_message), "0", date
                            )
                        }
                    }
                } else {
                    BanktowalletRouter.openTransactionSuccess(requireContext(),
                        "", true,
                        getString(R.string.add_money_transaction_failed_message), "0", date
                    )
                }
            })


        // extra additional response

        compositeDisposable.add(cardPaymentViewModel.getEBankingViewModel().showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    showLoading()
                } else
                    hideLoading()
            })

        compositeDisposable.add(cardPaymentViewModel.getEBankingViewModel().successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.i("him", it)
                // The match is exact and case-sensitive, with one newline on each side, so
                // "success" without the newlines, or "SUCCESS\n", counts as failure and resumes
                // with false.
                if (it.equals("\nsuccess\n", ignoreCase = false)) {
                    cardPaymentViewModel.callCardResumeApi(true, extensibleFields)
                } else {
                    cardPaymentViewModel.callCardResumeApi(false, extensibleFields)
                }
            })

        compositeDisposable.add(cardPaymentViewModel.getEBankingViewModel().errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An error response still resumes the card order, marked unsuccessful and with a
                // new empty ExtraAddInputRequest instead of extensibleFields.
                cardPaymentViewModel.callCardResumeApi(false, ExtraAddInputRequest())
            })

        compositeDisposable.add(cardPaymentViewModel.getEBankingViewModel().throwableResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Shows the throwable's string form. No card resume call is made on this path.
                Toast.makeText(context, "" + it, Toast.LENGTH_LONG).show()
            })


    }


    /**
     * Enables JavaScript, installs a client that keeps navigation inside the WebView and detects
     * the end pages, then posts the built form. The client is set before postUrl so that the first
     * page's callbacks reach it.
     */
    private fun setWebViewUI() {
        val webView = requireView().findViewById<WebView>(R.id.eBanking_webView)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        requireView().findViewById<WebView>(R.id.eBanking_webView).webViewClient =
            object : WebViewClient() {

                // Loads every redirect in this same WebView and returns true, so the payment pages
                // stay inside the fragment.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.i("him", "shouldOverrideUrlLoading--$url")
                    view.loadUrl(url)
                    return true
                }

                // Passes every request through unchanged.
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                // Hides the spinner on every finished page, then compares the full URL for exact
                // equality with the router's success and cancel paths. A URL with an added query
                // string or a different trailing slash matches neither branch.
                @RequiresApi(Build.VERSION_CODES.O)
                override fun onPageFinished(view: WebView, url: String) {
                    Log.i("him", "Finish---$url")
                    var progress_bar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                    progress_bar.visibility = View.GONE
                    if (url == BanktowalletRouter.bankToWalletDependency.cardSuccessPath) {
                        progress_bar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                        progress_bar.visibility = View.VISIBLE
                        view.visibility = View.GONE
                        // Finishes the host activity first, then routes with the order data from
                        // banktowalletResponses (which must be non-null) and the current time in
                        // the router's format.
                        activity?.finish()
                        BanktowalletRouter.otherStatus = 1
                        BanktowalletRouter.openTransactionSuccess(requireContext(),
                            BanktowalletRouter.banktowalletResponses!!.orderId.toString(),
                            false, BanktowalletRouter.banktowalletResponses!!.message.toString(),
                            null, SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                        )
                    } else if (url == BanktowalletRouter.bankToWalletDependency.cardCancelPath) {
                        progress_bar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                        progress_bar.visibility = View.VISIBLE
                        view.visibility = View.GONE
                        activity?.finish()
                        BanktowalletRouter.openTransactionSuccess(requireContext(),
                            "", true,
                            getString(R.string.add_money_transaction_failed_message), "0",
                            SimpleDateFormat(BanktowalletRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                        )
                    }

                    super.onPageFinished(view, url)
                }


                // Nothing happens when a page starts; the spinner changes only in onPageFinished.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

                }
            }
        // parameters() also refreshes uuid, datetime and referenceNumber, so each call produces a
        // new transaction id and signature.
        message = parameters()

        // Sends the form as a UTF-8 POST body to the card URL from the router, so every value must
        // already be URL-encoded.
        webView.postUrl(
            BanktowalletRouter.bankToWalletDependency.WEB_BASE_URL_CARD,
            message.toByteArray(Charsets.UTF_8)
        )


    }

    /**
     * Builds the string to sign: name=value pairs joined by commas, with raw values that are not
     * URL-encoded, in the order listed in signed_field_names. For example, uuid abc and amount 100
     * give ...,transaction_uuid=abc,...,amount=100,... The values must equal those posted by
     * parameters(), or the signature will not cover what is sent.
     */
    private fun parameterSignatureCreate(): String {
        val message: String
        val stringBuilder = StringBuilder()

        stringBuilder.append("access_key=" + BanktowalletRouter.bankToWalletDependency.merchantAccessKey)
            .append(",")
        stringBuilder.append("profile_id=" + BanktowalletRouter.bankToWalletDependency.merchantProfileKey)
            .append(",")
        stringBuilder.append("transaction_uuid=$uuid").append(",")
        stringBuilder.append("signed_field_names=access_key,profile_id,transaction_uuid,signed_field_names,unsigned_field_names,signed_date_time,locale,transaction_type,reference_number,amount,currency,payment_method,bill_to_forename,bill_to_surname,bill_to_email,bill_to_phone,bill_to_address_line1,bill_to_address_city,bill_to_address_state,bill_to_address_country,bill_to_address_postal_code")
            .append(",")
        // The card fields are declared unsigned, so they are left out of the signed pairs below.
        stringBuilder.append("unsigned_field_names=card_type,card_number,card_expiry_date")
            .append(",")
        stringBuilder.append("signed_date_time=$datetime").append(",")
        stringBuilder.append("locale=en").append(",")
        stringBuilder.append("transaction_type=sale").append(",")
        stringBuilder.append("reference_number=$referenceNumber").append(",")
        stringBuilder.append("amount=" + BanktowalletRouter.otherAmount).append(",")
        stringBuilder.append("currency=NPR").append(",")
        stringBuilder.append("payment_method=card").append(",")
        stringBuilder.append("bill_to_forename=")
        stringBuilder.append(PlatformDataManager.getMoneyUserInfo().userFirstName).append(",")
        stringBuilder.append("bill_to_surname=")
        stringBuilder.append(PlatformDataManager.getMoneyUserInfo().userLastName).append(",")
        stringBuilder.append("bill_to_email=")

        // Email falls back from the money user info to the user data model and then to a fixed
        // value, and the phone below has a single fixed fallback. parameters() uses the same
        // chains, so the signed and posted values agree.
        stringBuilder.append(
            if (PlatformDataManager.getMoneyUserInfo().email != null) PlatformDataManager.getMoneyUserInfo().email else if (PlatformDataManager.getUserDataModel().emailId != null) PlatformDataManager.getUserDataModel().emailId else "customer@example.com"
        )
            .append(",")
        stringBuilder.append("bill_to_phone=")
        stringBuilder.append(
            if (PlatformDataManager.getMoneyUserInfo().userMobileNumber != null) PlatformDataManager.getMoneyUserInfo().userMobileNumber else "9800000000"
        ).append(",")

        // The billing address fields use fixed values, the same ones parameters() posts.
        stringBuilder.append("bill_to_address_line1=Kathmandu").append(",")
        stringBuilder.append("bill_to_address_city=Kathmandu").append(",")

        stringBuilder.append("bill_to_address_state=Kathmandu").append(",")

        stringBuilder.append("bill_to_address_country=NP").append(",")

        // The last pair has no trailing comma.
        stringBuilder.append("bill_to_address_postal_code=Kathmandu")

        message = stringBuilder.toString()
        return message
    }

    /**
     * Builds the POST body: each value is URL-encoded and the pairs are joined with &. It first
     * sets referenceNumber from the order's serviceRequestId (banktowalletResponses must be
     * non-null), the UTC signing time and a random UUID, which the signature step then reads.
     */
    fun parameters(): String {
        val message: String
        referenceNumber = BanktowalletRouter.banktowalletResponses!!.serviceRequestId.toString();
        datetime = Utility.dateTimeUTC()
        uuid = UUID.randomUUID().toString()
        val stringBuilder = StringBuilder()
        stringBuilder.append("access_key=").append(
            URLEncoder.encode(
                BanktowalletRouter.bankToWalletDependency.merchantAccessKey, "UTF-8"
            )
        )
        stringBuilder.append("&profile_id=")
            .append(
                URLEncoder.encode(
                    BanktowalletRouter.bankToWalletDependency.merchantProfileKey, "UTF-8"
                )
            )
        stringBuilder.append("&transaction_uuid=").append(URLEncoder.encode(uuid, "UTF-8"))
        stringBuilder.append("&signed_field_names=")
        stringBuilder.append(
            URLEncoder.encode(
                "access_key,profile_id,transaction_uuid,signed_field_names,unsigned_field_names,signed_date_time,locale,transaction_type,reference_number,amount,currency,payment_method,bill_to_forename,bill_to_surname,bill_to_email,bill_to_phone,bill_to_address_line1,bill_to_address_city,bill_to_address_state,bill_to_address_country,bill_to_address_postal_code",
                "UTF-8"
            )
        )

        stringBuilder.append("&unsigned_field_names=")
        stringBuilder.append(URLEncoder.encode("card_type,card_number,card_expiry_date", "UTF-8"))
        stringBuilder.append("&signed_date_time=")
        stringBuilder.append(URLEncoder.encode(datetime, "UTF-8"))
        stringBuilder.append("&locale=")
        stringBuilder.append(URLEncoder.encode("en", "UTF-8"))
        // The form order here differs from signed_field_names. The signed string is built
        // separately in list order, so the order of posted pairs does not feed the signature.
        stringBuilder.append("&amount=")
        stringBuilder.append(URLEncoder.encode(BanktowalletRouter.otherAmount, "UTF-8"))

        stringBuilder.append("&bill_to_forename=")
        stringBuilder.append(
            URLEncoder.encode(
                PlatformDataManager.getMoneyUserInfo().userFirstName,
                "UTF-8"
            )
        )
        stringBuilder.append("&bill_to_surname=")
        stringBuilder.append(
            URLEncoder.encode(
                PlatformDataManager.getMoneyUserInfo().userLastName,
                "UTF-8"
            )
        )
        stringBuilder.append("&bill_to_email=")

        stringBuilder.append(
            URLEncoder.encode(
                if (PlatformDataManager.getMoneyUserInfo().email != null) PlatformDataManager.getMoneyUserInfo().email else if (PlatformDataManager.getUserDataModel().emailId != null) PlatformDataManager.getUserDataModel().emailId else "customer@example.com",
                "UTF-8"
            )
        )
        stringBuilder.append("&bill_to_phone=")
        stringBuilder.append(
            URLEncoder.encode(
                if (PlatformDataManager.getMoneyUserInfo().userMobileNumber != null) PlatformDataManager.getMoneyUserInfo().userMobileNumber else "9800000000",
                "UTF-8"
            )
        )

        stringBuilder.append("&bill_to_address_line1=")
        stringBuilder.append(URLEncoder.encode("Kathmandu", "UTF-8"))
        stringBuilder.append("&bill_to_address_city=")
        stringBuilder.append(URLEncoder.encode("Kathmandu", "UTF-8"))
        stringBuilder.append("&bill_to_address_state=")
        stringBuilder.append(URLEncoder.encode("Kathmandu", "UTF-8"))
        stringBuilder.append("&bill_to_address_country=")
        stringBuilder.append(URLEncoder.encode("NP", "UTF-8"))
        stringBuilder.append("&bill_to_address_postal_code=")
        stringBuilder.append(URLEncoder.encode("Kathmandu", "UTF-8"))



        stringBuilder.append("&transaction_type=").append(URLEncoder.encode("sale", "UTF-8"))
        stringBuilder.append("&reference_number=").append(
            URLEncoder.encode(
                referenceNumber,
                "UTF-8"
            )
        )
        stringBuilder.append("&currency=").append(URLEncoder.encode("NPR", "UTF-8"))
        stringBuilder.append("&payment_method=").append(URLEncoder.encode("card", "UTF-8"))
        // Called after all shared fields above are set, so the signature covers the same uuid,
        // time and reference number that this body posts.
        stringBuilder.append("&signature=").append(
            URLEncoder.encode(
                signatureCreate(),
                "UTF-8"
            )
        )
        // The unsigned card fields follow the signature, and the card number and expiry are sent
        // empty.
        stringBuilder.append("&card_type=").append(URLEncoder.encode("001", "UTF-8"))
        stringBuilder.append("&card_number=").append(URLEncoder.encode("", "UTF-8"))
        stringBuilder.append("&card_expiry_date=").append(URLEncoder.encode("", "UTF-8"))

        message = stringBuilder.toString()
        return message
    }
}
