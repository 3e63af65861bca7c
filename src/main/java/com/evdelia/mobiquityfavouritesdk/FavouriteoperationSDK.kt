/*
 * Holds the inputs and result callbacks for five favourite flows: add, delete, edit, fetch
 * favourites and fetch recents. A host creates one instance and publishes it to a flow's module
 * object through the matching init*Module call. It then fills the plain fields and maps for that
 * flow, sets its callback, and starts the flow's activity with the matching init* call. Each
 * flow's view model is built lazily on first request and cached. Its data source, navigator and
 * the view model itself all receive this same instance, so every part of one flow shares one set
 * of fields.
 */
package com.evdelia.mobiquityfavouritesdk

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteActivity
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteDataSource
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteNavigator
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteActivity
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteDataSource
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteNavigator
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteActivity
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteDataSource
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteModule
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteNavigator
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteActivity
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteDataSource
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteModule
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteNavigator
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsActivity
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsDataSource
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsModule
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsNavigator
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsViewModel

import java.util.HashMap

/**
 * One instance is meant to back all five flows at once, so fields for different flows sit side by
 * side and are never cleared by this class.
 */
class FavouriteoperationSDK {

    /**
     * These stay null until the matching get*ViewModel call, after which the same view model is
     * returned for the life of this instance.
     */
    private var addfavouriteViewModel : AddfavouriteViewModel?= null
    private var deletefavouriteViewModel : DeletefavouriteViewModel?= null
    private var fetchfavouriteViewModel : FetchfavouriteViewModel?= null
    private var editfavouriteViewModel : EditfavouriteViewModel?= null
    private var fetchrecentsViewModel : FetchrecentsViewModel?= null

    /**
     * Reading any of these four before it is assigned throws UninitializedPropertyAccessException,
     * so a flow's callback must be set before anything reads it. The recents callback is nullable
     * instead and may stay unset.
     */
    lateinit var fetchfavouriteFlowCallBack : FetchfavouriteFlowCallBack
    lateinit var deletefavouriteFlowCallBack : DeletefavouriteFlowCallBack
    lateinit var addfavouriteFlowCallBack : AddfavouriteFlowCallBack
    lateinit var editfavouriteFlowCallBack: EditfavouriteFlowCallBack
    var fetchRecentsFlowCallBack: FetchrecentsFlowCallBack? = null;

    /**
     * Every string input starts empty, not null. An input the host never sets therefore reaches
     * readers as an empty string.
     */
    var nicknameRegex = ""
    var addFavouiteServiceId: String = ""
    var addFavouriteReferenceId: String = ""
    var addFavouriteUserCode: String = ""
    var addFavouriteUserId: String = ""
    var addFavouiteServiceType: String = ""
    var deleteFavouiteFavId: String = ""
    var deleteFavouiteRequestType: String = ""
    var deleteFavouiteUserId: String = ""
    var fetchFavouiteRequestType: String = ""
    var fetchFavouiteUserId: String = ""
    var fetchFavouiteServiceType: String = ""
    var editFavouriteServiceId: String = ""
    var editFavouriteReferenceId: String = ""
    var editFavouriteUserId: String = ""
    var addFavouriteAmount: String = ""
    var addFavouriteMsisdn: String = ""
    var addFavouriteProductId: String = ""
    var addFavouriteCurrencyCode: String = ""
    var addFavouriteInstrumentId: String = ""

    /**
     * This group is stored exactly as given, with no parsing or checks in this class.
     */
    var baAccHolderName: String = ""
    var ba3RDToken: String = ""
    var baAccNumber: String = ""
    var baIFSC: String = ""
    var baMSKAccNumber: String = ""
    var baBankName: String = ""
    var baBranch: String = ""
    var baAmount: String = ""

    var editFavouriteAmount: String = ""
    var editFavouriteMsisdn: String = ""

    var editFavId: String = ""
    var deleteFavouriteBeneficiaryId: String = ""

    var fetchFavouriteType: String = ""
    var deleteFavouriteType: String = ""
    var addFavouriteType: String = ""

    /**
     * Each instance starts with its own empty maps. The map setters below store the caller's map
     * reference rather than a copy, so later changes the caller makes to that map are seen here.
     */
    var favAdditionalParams = HashMap<String, Any>()
    var additionalParams = HashMap<String, Any>()
    var addFavAdditionadditionalParams = HashMap<String, Any>()
    var editAdditionalParams = HashMap<String, Any>()
    var deleteAdditionalParams = HashMap<String, Any>()
    var additionalPayload = HashMap<String, Any>()
    var fetchRecentAdditionalParams = HashMap<String, Any>()

    var nickName: String = ""
    var currency: String = ""

    var operatorImageUrl: String = ""
    var operatorName: String = ""
    var operatorId: String = ""
    var billerId: String = ""
    var billerName: String = ""
    var billerImageUrl: String = ""
    var categoryID: String = ""
    var billerCode: String = ""

    /**
     * Each init* launcher uses FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
     * not an Activity, such as an application context. setFlags replaces the intent's flags with
     * exactly this one value.
     */
    fun initFetchfavourite(context: Context) {
        context.startActivity(Intent(context, FetchfavouriteActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun initDeletefavourite(context: Context) {
        context.startActivity(Intent(context, DeletefavouriteActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun initAddfavourite(context: Context) {
        context.startActivity(Intent(context, AddfavouriteActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun initEditfavourite(context: Context) {
        context.startActivity(Intent(context, EditfavouriteActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun initFetchRecent(context: Context) {
        context.startActivity(Intent(context, FetchrecentsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Each init*Module call writes this instance into the module's favouriteoperationSDK property.
     * If a second instance makes the same call later, it replaces the first, and anything reading
     * that property then sees the newer instance.
     */
    fun initFetchfavouriteModule(){
        FetchfavouriteModule.favouriteoperationSDK = this
    }

    fun initDeletefavouriteModule(){
        DeletefavouriteModule.favouriteoperationSDK = this
    }

    fun initAddfavouriteModule(){
        AddfavouriteModule.favouriteoperationSDK = this
    }

    fun initEditfavouriteModule(){
        EditfavouriteModule.favouriteoperationSDK = this
    }

    fun initFetchRecentModule(){
        FetchrecentsModule.favouriteoperationSDK = this
    }

    /**
     * On the first call this builds the data source and navigator, passing this instance to both
     * and again as the view model's third argument, then caches the result. The !! holds on that
     * same call because the field has just been assigned. On later calls the cached view model is
     * returned unchanged.
     */
    fun getAddfavouriteViewModel(): AddfavouriteViewModel {
        if (addfavouriteViewModel == null) {
            addfavouriteViewModel = AddfavouriteViewModel(
                AddfavouriteDataSource(this),
                AddfavouriteNavigator(this),
                this
            )
        }
        return addfavouriteViewModel!!
    }

    /**
     * This follows the same lazy pattern as the add view model, wiring the delete data source and
     * navigator to this instance.
     */
    fun getDeletefavouriteViewModel(): DeletefavouriteViewModel {
        if (deletefavouriteViewModel == null) {
            deletefavouriteViewModel = DeletefavouriteViewModel(
                DeletefavouriteDataSource(this),
                DeletefavouriteNavigator(this),
                this
            )
        }
        return deletefavouriteViewModel!!
    }
    /**
     * This is the same lazy build-and-cache step for the fetch-favourite flow.
     */
    fun getFetchfavouriteViewModel(): FetchfavouriteViewModel {
        if (fetchfavouriteViewModel == null) {
            fetchfavouriteViewModel = FetchfavouriteViewModel(
                FetchfavouriteDataSource(this),
                FetchfavouriteNavigator(this),
                this
            )
        }
        return fetchfavouriteViewModel!!
    }

    /**
     * This is the same lazy build-and-cache step for the edit flow. It returns one shared view
     * model no matter how many times it is called.
     */
    fun getEditfavouriteViewModel(): EditfavouriteViewModel {
        if (editfavouriteViewModel == null) {
            editfavouriteViewModel = EditfavouriteViewModel(
                EditfavouriteDataSource(this),
                EditfavouriteNavigator(this),
                this
            )
        }
        return editfavouriteViewModel!!
    }

    /**
     * This is the same lazy pattern for recents. Note that the getter name says FetchRecent while
     * the cached field is fetchrecentsViewModel.
     */
    fun getFetchRecentViewModel(): FetchrecentsViewModel {
        if (fetchrecentsViewModel == null) {
            fetchrecentsViewModel = FetchrecentsViewModel(
                FetchrecentsDataSource(this),
                FetchrecentsNavigator(this),
                this
            )
        }
        return fetchrecentsViewModel!!
    }

    /**
     * This defaults to the same NEW_TASK value that the init* launchers pass directly.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    @JvmName("assignAddFavouiteReferenceId") fun setAddFavouiteReferenceId(value: String) { addFavouriteReferenceId = value }
    @JvmName("assignAddFavouiteServiceId") fun setAddFavouiteServiceId(value: String) { addFavouiteServiceId = value }
    @JvmName("assignAddFavouriteAmount") fun setAddFavouriteAmount(value: String) { addFavouriteAmount = value }
    @JvmName("assignAddFavouriteCurrencyCode") fun setAddFavouriteCurrencyCode(value: String) { addFavouriteCurrencyCode = value }
    @JvmName("assignAddFavouriteMsisdn") fun setAddFavouriteMsisdn(value: String) { addFavouriteMsisdn = value }
    @JvmName("assignAddFavouriteProductId") fun setAddFavouriteProductId(value: String) { addFavouriteProductId = value }
    @JvmName("assignAddFavouriteUserCode") fun setAddFavouriteUserCode(value: String) { addFavouriteUserCode = value }
    @JvmName("assignAddFavouriteUserId") fun setAddFavouriteUserId(value: String) { addFavouriteUserId = value }
    /**
     * The add flow's lateinit callback counts as initialised only after this call or a direct
     * property assignment.
     */
    @JvmName("assignAddfavouriteFlowCallBack") fun setAddfavouriteFlowCallBack(value: AddfavouriteFlowCallBack) { addfavouriteFlowCallBack = value }
    /**
     * These read* functions return the current field value itself, so the delete map returned here
     * is the live map, not a copy.
     */
    @JvmName("readDeleteAdditionalParams") fun getDeleteAdditionalParams() = deleteAdditionalParams
    @JvmName("readDeleteFavouiteFavId") fun getDeleteFavouiteFavId() = deleteFavouiteFavId
    @JvmName("assignDeleteFavouiteFavId") fun setDeleteFavouiteFavId(value: String) { deleteFavouiteFavId = value }
    @JvmName("assignDeleteFavouiteRequestType") fun setDeleteFavouiteRequestType(value: String) { deleteFavouiteRequestType = value }
    @JvmName("assignDeleteFavouiteUserId") fun setDeleteFavouiteUserId(value: String) { deleteFavouiteUserId = value }
    /**
     * Calling this before the delete callback is assigned throws, as with any read of that
     * lateinit property.
     */
    @JvmName("readDeletefavouriteFlowCallBack") fun getDeletefavouriteFlowCallBack() = deletefavouriteFlowCallBack
    @JvmName("assignDeletefavouriteFlowCallBack") fun setDeletefavouriteFlowCallBack(value: DeletefavouriteFlowCallBack) { deletefavouriteFlowCallBack = value }
    @JvmName("assignEditFavId") fun setEditFavId(value: String) { editFavId = value }
    @JvmName("assignEditFavouriteAmount") fun setEditFavouriteAmount(value: String) { editFavouriteAmount = value }
    @JvmName("assignEditFavouriteMsisdn") fun setEditFavouriteMsisdn(value: String) { editFavouriteMsisdn = value }
    @JvmName("assignEditFavouriteReferenceId") fun setEditFavouriteReferenceId(value: String) { editFavouriteReferenceId = value }
    @JvmName("assignEditFavouriteServiceId") fun setEditFavouriteServiceId(value: String) { editFavouriteServiceId = value }
    @JvmName("assignEditFavouriteUserId") fun setEditFavouriteUserId(value: String) { editFavouriteUserId = value }
    @JvmName("assignEditfavouriteFlowCallBack") fun setEditfavouriteFlowCallBack(value: EditfavouriteFlowCallBack) { editfavouriteFlowCallBack = value }
    /**
     * This replaces the whole map reference, so entries put into the previous map are not carried
     * over.
     */
    @JvmName("assignFavAdditionalParams") fun setFavAdditionalParams(value: HashMap<String, Any>) { favAdditionalParams = value }
    @JvmName("assignFetchRecentAdditionalParams") fun setFetchRecentAdditionalParams(value: HashMap<String, Any>) { fetchRecentAdditionalParams = value }
    /**
     * nicknameRegex is stored separately from the nickname set here, and nothing in this class
     * applies one to the other.
     */
    @JvmName("assignNickName") fun setNickName(value: String) { nickName = value }
}
