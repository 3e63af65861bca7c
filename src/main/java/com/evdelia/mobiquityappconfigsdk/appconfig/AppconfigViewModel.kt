/*
 * Loads the app configuration. A cached copy is read from appconfig.json first, then a fresh copy
 * is fetched from the data source and saved back to that file when the fetch succeeds. Whichever
 * response ends up being used goes through handleFetchCurrencySuccess. That response is the
 * fetched one, the cached one, or the bundled static asset when the fetch fails and no cache
 * exists. handleFetchCurrencySuccess builds the UI model, compares versions, and stores referral,
 * update, currency, banner and timeout details in the shared managers. It then emits on the
 * success subject and tells the navigator. The appconfgResponse field links the fetch path to the
 * fallback path, so the cache must be loaded before the fetch starts.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FileReadWrite
import com.evdelia.mobiquityappconfigsdk.AppconfigSDK
import com.evdelia.mobiquityappconfigsdk.R
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfgResponse
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.Banner
import com.evdelia.mobiquityappconfigsdk.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityAppUpdateDetails
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityReferralCodeDetails
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MoneyUserCurrencyDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

public class AppconfigViewModel(private val dataSource: AppconfigDataSource, private val navigator: AppconfigNavigator, private val appconfigSDK: AppconfigSDK) : MobiquityBaseViewModel(),
    AppConfigViewModelProtocol {
    /**
     * Holds the configuration last read from appconfig.json. It decides whether the loading
     * indicator shows and is the first fallback when fetching fails.
     */
    public override var appconfgResponse: AppconfgResponse? = null

    /**
     * These PublishSubjects do not replay, so observers must subscribe before
     * fetchAppConfiguration emits. A failed fetch emits on an error subject and then on this
     * success subject with fallback data.
     */
    public override var successFetchCurrencyResponse: PublishSubject<AppconfigUiModel> = PublishSubject.create<AppconfigUiModel>()
    public override var errorFetchCurrencyResponse: PublishSubject<AppconfigErrorUIModel> = PublishSubject.create<AppconfigErrorUIModel>()
    public override var throwableFetchCurrency: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    public override fun fetchAppConfiguration() {
        // The cache is read before subscribing so that doOnSubscribe and the failure fallback both
        // see it. getFileData returns null when no file exists, which clears any earlier value
        // here.
        appconfgResponse = getFileData()
        compositeDisposable.add(dataSource.fetchCurrency().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(object : Consumer<Disposable> {
            override fun accept(disposable: Disposable) {
                // The loading indicator shows only on a first run without cached data. With a
                // cache present, the cached values remain the fallback while the fresh copy loads.
                if (appconfgResponse == null) {
                    setShowLoading(true)
                } else {
                    setShowLoading(false)
                }
            }
        }).doFinally(object : Action {
            // The indicator is hidden here so that it turns off after both success and error.
            override fun run() {
                setShowLoading(false)
            }
        }).subscribe(object : Consumer<AppconfgResponse> {
            override fun accept(response: AppconfgResponse) {
                handleFetchCurrencySuccess(response)
                // The response is saved under the same name getFileData reads, so the next call
                // starts from this response.
                FileReadWrite.saveDataInToFile(response, "appconfig.json")
            }
        }, object : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                handleFetchCurrencyFailure(error)
            }
        }))
    }

    public fun getFileData(): AppconfgResponse? {
        val gson = Gson()
        // Returns null without assigning the field when there is no cached file. The caller then
        // stores that null.
        if (FileReadWrite.getDataFromFile("appconfig.json") != null) {
            appconfgResponse = gson.fromJson(FileReadWrite.getDataFromFile("appconfig.json"), AppconfgResponse::class.java)
            return appconfgResponse
        }
        return null
    }

    public fun handleFetchCurrencyFailure(error: Throwable) {
        // Only the first entry of the server error list is reported. This code expects error.error
        // to be a MobiquityErrorCodeDAOList with at least one entry.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorDaoList = error.error as MobiquityErrorCodeDAOList
            val errorCode: String = (errorDaoList.getErrorCodeDAOList().get(0)).code
            val errorMessage: String = (errorDaoList.getErrorCodeDAOList().get(0)).message
            val errorUi = AppconfigErrorUIModel(errorCode, errorMessage)
            errorFetchCurrencyResponse.onNext(errorUi)
            navigator.onFetchCurrencyFailure(errorUi)
            // After the failure is reported, a success is still delivered with fallback data. The
            // navigator therefore receives a failure callback followed by a success callback.
            handleAppConfigFailure()
        } else {
            throwableFetchCurrency.onNext(error)
            navigator.onFetchCurrencyThrowable(error)
            handleAppConfigFailure()
        }
    }

    public fun handleAppConfigFailure() {
        // Fallback order: the cached response if present, otherwise the static asset named by
        // appconfigSDK.
        if (appconfgResponse == null) {
            handleFetchCurrencySuccess(getDataFromStaticJson())
        } else {
            handleFetchCurrencySuccess(appconfgResponse!!)
        }
    }

    public fun handleFetchCurrencySuccess(response: AppconfgResponse) {
        val appConfigUiModel: AppconfigUiModel = AppconfigUiModel()
        val mobiquityAppUpdateDetails: MobiquityAppUpdateDetails = MobiquityAppUpdateDetails()
        val mobiquityReferralCodeDetails: MobiquityReferralCodeDetails = MobiquityReferralCodeDetails()
        appConfigUiModel.currencyList = response.currency
        appConfigUiModel.accountDeletionReasonList = response.deletionReason
        appConfigUiModel.storeUrl = response.appUpdateConfig.android.storeUrl
        appConfigUiModel.appUpdateDisplayMessage = response.appUpdateConfig.android.notes
        // Versions are compared part by part as numbers (see isOlderVersion), so "1.10.0" is newer
        // than "1.9" and older than "2.0".
        val minVersionCode: String = response.appUpdateConfig.android.minVersion
        val versionCode: String = response.appUpdateConfig.android.latestVersion
        val currentVersion: String = PlatformDataManager.getMoneyUserInfo().getCurrentVersion()
        // Example: with current "1.2" and minimum "1.10", 2 < 10 makes the force update true. With
        // latest "1.2.0", the versions compare equal, so isUpdateRequired is false.
        appConfigUiModel.isForceUpdateRequired = isOlderVersion(currentVersion, minVersionCode)
        appConfigUiModel.isUpdateRequired = isOlderVersion(currentVersion, versionCode)

        saveBanners(response.bannerDetails?.bannerListEn)

        // With no referral program, empty strings are stored, which overwrites any referral text
        // saved earlier.
        if (response.referralProgram != null) {
            // The amount is appended straight after the currency from CoreSDK, with no separator,
            // before it is formatted into the string resource.
            mobiquityReferralCodeDetails.title = String.format(CoreSDK.getInstance().context.resources.getString(R.string.appconfig_referral_title_text), CoreSDK.getInstance().getCurrency() + response.referralProgram.refererAmount)
            mobiquityReferralCodeDetails.details = String.format(CoreSDK.getInstance().context.resources.getString(R.string.appconfig_referral_detail_text_initials), CoreSDK.getInstance().getCurrency() + response.referralProgram.refererAmount, CoreSDK.getInstance().getCurrency() + response.referralProgram.refereeAmount)
        } else {
            mobiquityReferralCodeDetails.title = ""
            mobiquityReferralCodeDetails.details = ""
        }
        MoneyPlatformDataManager.setMobiquityReferralCodeDetails(mobiquityReferralCodeDetails)

        mobiquityAppUpdateDetails.isForceUpdateRequired = appConfigUiModel.isForceUpdateRequired
        mobiquityAppUpdateDetails.isUpdateRequired = appConfigUiModel.isUpdateRequired
        mobiquityAppUpdateDetails.setStoreUrl(response.appUpdateConfig.android.storeUrl)
        mobiquityAppUpdateDetails.setAppUpdateDisplayMessage(response.appUpdateConfig.android.notes)
        MoneyPlatformDataManager.setMobiquityAppUpdateDetails(mobiquityAppUpdateDetails)
        savaCurrencyData(appConfigUiModel)
        // The response's idealTimeOut value is stored as the app idle timeout.
        MoneyPlatformDataManager.setAppIdleTimeout(response.idealTimeOut)
        // Every shared manager is updated before observers and the navigator are told, so they
        // read current values.
        successFetchCurrencyResponse.onNext(appConfigUiModel)
        navigator.onFetchCurrencySuccess(appConfigUiModel)
    }

    /**
     * This method is used to save banners to AppConfig SDK
     * @param banners list of banners
     */
    private fun saveBanners(banners: List<Banner>?) {
        // A null list, as when bannerDetails is absent from the response, saves no banners.
        AppconfigSDK.bannerModelList = ArrayList(banners.orEmpty())
    }

    /**
     * True when version is older than other. A missing part counts as 0, and only the leading
     * digits of a part count, so "1.0.0-beta" reads as 1.0.0.
     */
    private fun isOlderVersion(version: String, other: String): Boolean {
        // Example: "2.x.3" becomes [2, 0, 3], because "x" has no leading digits.
        val parts = version.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val otherParts = other.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        // The shorter list is padded with 0, so "1.2" against "1.2.0" finds no differing part and
        // returns false.
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val part = parts.getOrElse(i) { 0 }
            val otherPart = otherParts.getOrElse(i) { 0 }
            // The first differing part decides the result, and later parts are ignored.
            if (part != otherPart) return part < otherPart
        }
        return false
    }

    public fun savaCurrencyData(response: AppconfigUiModel) {
        val moneyUserCurrencyDetailsList: ArrayList<MoneyUserCurrencyDetails> = ArrayList()
        // An empty currency list skips the loop and stores an empty list, which replaces the
        // previously saved currencies.
        for (i in 0..response.currencyList.size - 1) {
            val currencyDetails: MoneyUserCurrencyDetails = MoneyUserCurrencyDetails()
            currencyDetails.setCurrencySymbol(response.currencyList.get(i).currencySymbol)
            currencyDetails.currencyNameShort = response.currencyList.get(i).currencyNameShort
            currencyDetails.currencyName = response.currencyList.get(i).currencyName
            currencyDetails.currencyCode = response.currencyList.get(i).currencyCode
            currencyDetails.universalCurrencyCode = response.currencyList.get(i).universalCurrencyCode
            moneyUserCurrencyDetailsList.add(currencyDetails)
        }
        MoneyPlatformDataManager.setMoneyUserCurrencyDetails(moneyUserCurrencyDetailsList)
    }

    /**
     * The asset name comes from the AppconfigSDK instance given to the constructor.
     */
    public fun getDataFromStaticJson(): AppconfgResponse {
        return getDataFromJson(appconfigSDK.appCongifStaticFileName)
    }

    public fun getDataFromJson(fileName: kotlin.String): AppconfgResponse {
        // Reads the whole asset from the app's assets as text, and use closes the reader
        // afterwards. AssetManager.open throws IOException if the named asset does not exist.
        val jsonString: String = CoreSDK.getInstance().getContext().assets.open(fileName).bufferedReader().use { it.readText() }

        val gson = Gson()
        // Gson maps the JSON fields onto AppconfgResponse by name. Fields missing from the JSON
        // keep Gson's defaults.
        val response: AppconfgResponse = gson.fromJson(jsonString, AppconfgResponse::class.java)
        return response
    }

}
