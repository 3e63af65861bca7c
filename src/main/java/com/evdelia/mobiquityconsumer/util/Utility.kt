/*
 * Collects app-wide helpers for the consumer app: the version name and a stored device id,
 * right-to-left image mirroring, double-back-press exit, reading JSON assets, building and saving
 * the language list, push topic subscription, wallet payment mode setup, deep link routing and
 * wallet model mapping. Three values are shared across calls: backPressedCount, langList and
 * routingData. setLanguageData must run before getlanguageDetails or saveData, because both read
 * langList. setIntentData stores a link that routeFeatures later consumes.
 */
package com.evdelia.mobiquityconsumer.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuDataModel
import com.evdelia.mobiquityconsumer.MobiquityconsumerApplication
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.data.AppDataManager
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.data.model.LanguageData
import com.evdelia.mobiquityconsumer.data.model.LanguageDetails
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.PaymentModes
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID

object Utility
{
    /**
     * get App Version name
     * @return String Appversion name
     */
    val appVersionName: String get() {
        val pInfo = MobiquityconsumerApplication.instance.packageManager.getPackageInfo(MobiquityconsumerApplication.instance.packageName, 0)
        return pInfo.versionName
    }

    /**
     * Get hamburger menu from a JSON asset file
     */
    fun getHamburgerMenu(fileName: String): HamburgerMenuDataModel?
    {
        // Reads the whole asset as text and parses it with Gson; unlike getJsonDataFromAsset, an
        // IOException from open is not caught here and reaches the caller.
        return Gson().fromJson(
            CoreSDK.getInstance().context.assets.open(fileName).bufferedReader().use { it.readText() }, HamburgerMenuDataModel::class.java
        )
    }

    /**
     * get session id or generate session id
     * @return String Unique session id
     */
    val sessionId: String get() {
        // The id is generated only when nothing is stored under DEVICEID, then saved, so later
        // reads return the same value until the preferences are cleared.
        var deviceId = AppSharedPreference.getString(AppSharedPreference.Key.DEVICEID)
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            AppSharedPreference.putString(AppSharedPreference.Key.DEVICEID, deviceId)
        }
        return deviceId
    }

    fun isRTLLanguage(): Boolean {
        // Only the language part of the default locale is compared, so ar_EG matches "ar"; no
        // other code is in the list.
        return RTL_LANGUAGES.any { it == Locale.getDefault().language }
    }

    private val RTL_LANGUAGES = arrayOf("ar")

    // In right-to-left locales the image is mirrored horizontally; otherwise scaleX is left as it
    // was, not reset to 1.
    fun stopImageRotation(imageview: ImageView) {
        if (isRTLLanguage()) {
            imageview.scaleX = -1.0F
        }
    }

    // Lives on the object, so one count is shared by every activity that calls
    // exitOnDoublePressBack.
    var backPressedCount = 0

    // The first press shows a toast and returns 1; a second press before the reset calls
    // System.exit(0), which ends the whole process. The no-argument Handler uses the calling
    // thread's Looper, so this must run on a thread that has one, such as the main thread.
    fun exitOnDoublePressBack(activity: android.app.Activity): Int {
        backPressedCount++
        if (backPressedCount == 1) {
            Toast.makeText(activity, activity.resources.getString(R.string.mobiquity_press_again_exit), Toast.LENGTH_SHORT).show()
        } else {
            System.exit(0)
        }

        // a second press must follow within two seconds
        Handler().postDelayed({
            backPressedCount = 0
        }, 2000)

        return backPressedCount
    }

    // Returns null instead of throwing when the asset cannot be opened or read, after printing the
    // stack trace.
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }

    // subscriber user for push notificaion
    fun subscriberToNotificaionTopic(userID : String) {
        // The user id is used directly as the topic name, and the result is only logged under the
        // tag FCM.
        FirebaseMessaging.getInstance().subscribeToTopic(userID).addOnCompleteListener {
            Log.d("FCM", it.isSuccessful.toString())
        }
    }
    // unsubscribe from notificaion
    fun unsubscribeToNotificationTopic(userID : String) {
        // No completion listener is attached, so the outcome is not observed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(userID)
    }

    // Stays empty until setLanguageData replaces it with the parsed contents of language.json.
    var langList = LanguageDetails()

    // get language details based on languageCodeForLocalization
    fun getlanguageDetails(languagecode : String): LanguageData? {
        var languagelist: LanguageData? = null

        langList.languageDetail?.let {
            for(item in it) {
                // Matching is exact and case-sensitive, and the first match wins; the result is
                // null when nothing matches or languageDetail is null.
                if(item.languageCodeForLocalization.equals(languagecode, false)){
                    languagelist = item
                    break
                }
            }
        }

        return languagelist
    }

    fun setLanguageData(){
        val mapper = ObjectMapper()
        // langList is replaced as a whole, but entries are appended to
        // AppDataManager.languageList, which this method does not clear.
        this.langList = mapper.readValue(getJsonDataFromAsset(CoreSDK.getInstance().context, "language.json"), LanguageDetails::class.java)

        // the selected language, if any, is listed first
        if(AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION).length > 0) {
            AppDataManager.languageList.add(
                SubTitleListData(
                    AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_SUBTITLE),
                    AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_NAME),
                    AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION)
                )
            )
        }

        this.langList.languageDetail?.let {
            for(item in it) {
                // Skips the entry that matches the saved code, so it is not listed twice. Example:
                // with "fr" saved and a file listing en, fr, ar, the result is fr (from
                // preferences), en, ar. With no saved code, every entry is added in file order.
                if(AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION).length == 0 || item.languageCodeForLocalization != AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION)) {
                    AppDataManager.languageList.add(
                        SubTitleListData(
                            item.languageSubtitle,
                            item.languageName,
                            item.languageCodeForLocalization
                        )
                    )
                }
            }
        }
    }

    // save data into shared preference
    fun saveData(languagecode : String)
    {
        // If the code is not found in langList, nothing is saved and the app language is not
        // changed.
        val languageData = getlanguageDetails(languagecode)
        languageData?.let {
            // Name, subtitle and code come from the matched entry, and toString turns a null field
            // into the text "null". The localization code saved is the argument itself.
            AppSharedPreference.putString(AppSharedPreference.Key.SELECTED_LANGUAGE_NAME, languageData?.languageName.toString())
            AppSharedPreference.putString(AppSharedPreference.Key.SELECTED_LANGUAGE_SUBTITLE, languageData?.languageSubtitle.toString())
            AppSharedPreference.putString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE, languageData?.languageCode.toString())
            AppSharedPreference.putString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION, languagecode)

            var userInfo = PlatformDataManager.getMoneyUserInfo()
            userInfo.userLocale = languagecode

            // Called only after all four preferences are written.
            MobiquityconsumerApplication.instance.updateLanguage(languagecode)
        }
    }

    fun getCurrentDate(format: String): String {
        val dateFormat = SimpleDateFormat(format)
        // Uses the default locale. Lowercases the day-period marker, so "hh:mm a" gives "09:30
        // am"; in locales whose marker is not AM/PM, the text is left unchanged.
        return dateFormat.format(Date()).replace("AM", "am").replace("PM", "pm")
    }

     fun initMoneyPlatformPaymentDataManager(activity: FragmentActivity, serviceCode: String){
        PaymentDataManager.initialize(HashMap())
        val paymentModesList = ArrayList<PaymentModes>()
        // Wallet account payment mode, with the user's default payment instrument first
        val listPaymentInstrument = ArrayList<OMSWalletPaymentInstrument>()
        val userWalletList = MoneyPlatformDataManager.getMobiquityUserWalletList()
        // sortedBy on a Boolean puts false before true, so the default wallet goes last and
        // reversed moves it first. Example: with wallets A, B, C and B as the default, sorting
        // gives A, C, B and reversing gives B, C, A, so the other wallets also end up in reverse
        // order.
        for (paymentInstrument in userWalletList.sortedBy { it.walletTypeId == PlatformDataManager.getMoneyUserInfo().paymentInstrumentID }.reversed()) {
        val omsWalletPaymentInstrument = OMSWalletPaymentInstrument()
        omsWalletPaymentInstrument.productId = paymentInstrument.walletTypeId
        listPaymentInstrument.add(omsWalletPaymentInstrument)
        }

        val paymentModes = PaymentModes()
        paymentModes.modeName = activity.getString(R.string.transactionconfirmation_view_wallet_account)
        paymentModes.modes = listPaymentInstrument
        paymentModesList.add(paymentModes)
        // Registers a single wallet-account mode under serviceCode.
        PaymentDataManager.addPaymentMode(serviceCode, paymentModesList)
    }

    // A pending deep link, set by setIntentData and read by routeFeatures.
    private var routingData: Uri? = null

    fun routeFeatures(activity: FragmentActivity) {

        routingData?.let { data ->
            var routed = false
            data.query?.let {
                val params = HashMap<String, Any>()
                // Builds one map entry per parameter name; getQueryParameter returns the first
                // value when a name repeats.
                for (param in data.queryParameterNames) {
                    params[param] = data.getQueryParameter(param)!!
                }
                routed = Approuter.route(data, params)
            } ?: kotlin.run {
                routed = Approuter.route(data)
            }
            // routingData is cleared only here. After a successful route, or while the user is not
            // authenticated, it stays set until resetIntentData is called.
            if (!routed && Approuter.getIsAuthenticated()) {
                routingData = null
                AppRouter.openLandingActivity(activity, 0)
            }

        }

    }

    fun setIntentData(data: Uri) {
        routingData = data
    }

    fun resetIntentData() {
        routingData = null
    }

    // Copies each wallet field and replaces null with an empty string, so no field of the result
    // is null.
    fun getWalletbalancemodel(mobiquityUserWallet: MobiquityUserWallet): WalletbalanceModel {
        var walletbalanceModel: WalletbalanceModel = WalletbalanceModel()
        walletbalanceModel.walletCurrencyName = mobiquityUserWallet.walletCurrencyName
           ?: ""
        walletbalanceModel.walletCurrencyShortName =
            mobiquityUserWallet.walletCurrencyShortName ?: ""
        walletbalanceModel.walletCurrencySymbol = mobiquityUserWallet.walletCurrencySymbol
           ?: ""
        walletbalanceModel.walletBalance = mobiquityUserWallet.walletBalance ?: ""
        walletbalanceModel.walletName = mobiquityUserWallet.walletName ?: ""
        walletbalanceModel.walletCurrencyCode = mobiquityUserWallet.walletCurrencyCode
           ?: ""
        walletbalanceModel.walletTypeId = mobiquityUserWallet.walletTypeId ?: ""
        walletbalanceModel.walletFicAmount = mobiquityUserWallet.walletFicAmount ?: ""
        walletbalanceModel.walletFrozenAmount =
            mobiquityUserWallet.walletFrozenAmount ?: ""
        return walletbalanceModel
    }

}
