/*
 * Holds the settings a host app fills in for two flows, bank association and unlinked account, and
 * starts either flow's screen. Each init method first stores this instance in its flow's module
 * object so that flow's screens and view models can read these settings; the launching variants
 * then start that flow's activity with activityFlags. Callbacks and view models are kept here, and
 * each view model is created lazily with a data source and navigator that point back to this same
 * instance. Set the fields and callbacks before calling an init method.
 */
package com.evdelia.mobiquity.bankassociationsdk

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationActivity
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationDataSource
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationFlowCallBack
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationModule
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationNavigator
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.BankAssociationViewModel
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.FieldItem
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.TransactorItem
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountActivity
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountDataSource
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountFlowCallBack
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountModule
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountNavigator
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.UnLinkedAccountViewModel

class BankAssociationSdk {
    private var bankAssociationViewModel: BankAssociationViewModel? = null
    private var unLinkedViewModel: UnLinkedAccountViewModel? = null

    /**
     * Added to each launch intent. The default NEW_TASK flag lets a non-Activity context, such as
     * an application context, start the activity; assigning a new value replaces that default.
     */
    var activityFlags:Int = Intent.FLAG_ACTIVITY_NEW_TASK
    //Initially Required Fields for Both flows
    var serviceCode:String = ""
    var USSDPUSHREQ:String = ""
    var initiator:String = ""
    var language : String=""
    var bearerCode:String=""
    /**
     * Passed unchanged into the bank association request; it defaults to an empty TransactorItem.
     */
    var transactor:TransactorItem = TransactorItem()
    /**
     * Each entry is added to the bank association request as an additional parameter.
     */
    var getBankListExtraParam:Map<String,String> = emptyMap()

    //Required Fields for Get Instrument List
    var fields:FieldItem? = null
    /**
     * Only stored and returned here; the host must set it before it can be read.
     */
    private var bankAssociationFlowCallBack: BankAssociationFlowCallBack? = null

    //Required Fields for the Unlinked Account List
        var serviceFlowIdUnlinked:String = ""
        /**
         * Like the other unlinked fields, empty until the host assigns it.
         */
        var serviceTypeUnlinked:String = ""
        var tokenUnlinked :String = ""
        private var unLinkedFlowCallBack: UnLinkedAccountFlowCallBack? = null



    /**
     * The module must be registered before the activity starts, because the flow's screen reads
     * the module's lateinit property and would throw if it were unset.
     */
    fun initBankAssociationSDK(context: Context){
        //Initialized into Module
        BankAssociationModule.bankAssociationSdk = this
        val intent = Intent(context, BankAssociationActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)

    }
    /**
     * Registers this instance without opening a screen, for hosts that drive the view model
     * directly.
     */
    fun initBankAssociationWithoutLaunching(){
        BankAssociationModule.bankAssociationSdk = this
    }
    fun setBankAssociationFlowCallBack(bankAssociationFlowCallBack: BankAssociationFlowCallBack){
        this.bankAssociationFlowCallBack = bankAssociationFlowCallBack
    }
    fun getBankAssociationFlowCallBack(): BankAssociationFlowCallBack? {
        return bankAssociationFlowCallBack
    }
    /**
     * Replaces any view model that getBankAssociationViewModel created lazily.
     */
    fun setBankAssociationViewModel(bankAssociationViewModel: BankAssociationViewModel){
        this.bankAssociationViewModel = bankAssociationViewModel
    }
    fun initUnLinkedSDK(context: Context){
        UnLinkedAccountModule.bankAssociationSdk = this
        val intent = Intent(context, UnLinkedAccountActivity::class.java)
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }
    fun initUnLinkedWithoutLaunching(){
        UnLinkedAccountModule.bankAssociationSdk = this
    }
    fun setUnLinkedFlowCallBack(unLinkedAccountFlowCallBack: UnLinkedAccountFlowCallBack){
        unLinkedFlowCallBack = unLinkedAccountFlowCallBack
    }
    fun getUnLinkedFlowCallBack(): UnLinkedAccountFlowCallBack? {
        return unLinkedFlowCallBack
    }
    fun setUnLinkedViewModel(unLinkedAccountViewModel: UnLinkedAccountViewModel){
        unLinkedViewModel = unLinkedAccountViewModel
    }
    /**
     * Creates the view model on the first call and returns that same instance on later calls until
     * setBankAssociationViewModel replaces it.
     */
    fun getBankAssociationViewModel(): BankAssociationViewModel {
        if (bankAssociationViewModel == null){
            bankAssociationViewModel = BankAssociationViewModel(
                this,
                BankAssociationDataSource(this),
                BankAssociationNavigator(this)
            )
        }
      // Non-null here because the branch above assigns it when it was null.
      return  bankAssociationViewModel as BankAssociationViewModel
    }
    /**
     * Same lazy pattern as the bank association view model, using the unlinked flow's data source
     * and navigator.
     */
    fun getUnLinkedViewModel(): UnLinkedAccountViewModel {
        if (unLinkedViewModel == null){
            unLinkedViewModel = UnLinkedAccountViewModel(
                this
                ,UnLinkedAccountDataSource(this)
                ,UnLinkedAccountNavigator(this))
        }
        return unLinkedViewModel as UnLinkedAccountViewModel
    }

}
