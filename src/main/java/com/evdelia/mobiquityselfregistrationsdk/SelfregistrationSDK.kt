/*
 * Holds the data and callbacks for the self-registration, registration data, KYC update and
 * edit-email flows in one mutable object. Each flow's module gets this object through its own
 * static field. Callers set fields and callbacks first, then call the matching init method so that
 * module can read this instance. The KYC update view model is built on first request and cached
 * here.
 */
package com.evdelia.mobiquityselfregistrationsdk

import android.content.Intent
import com.evdelia.mobiquityselfregistrationsdk.editemail.EditEmailFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.editemail.EditEmailModule
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateDataSource
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateModule
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateNavigator
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateViewModel
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.RegistrationdataFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.RegistrationdataModule
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationFlowCallBack
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.SelfregistrationModule
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.KycUIModel

import java.util.ArrayList
import java.util.HashMap

class SelfregistrationSDK {

	var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
	
	/**
	 * Caller-supplied extra values, kept separate from the named fields below.
	 */
	var selfregistrationExtraParam = HashMap<String, Any>()
	var sendKycDetailsExtraParam = HashMap<String, Any>()
	var selfregistrationFlowCallBack : SelfregistrationFlowCallBack? = null
	var editEmailFlowCallBack: EditEmailFlowCallBack? = null
	var registrationdataFlowCallBack : RegistrationdataFlowCallBack? =null
	var sendKycDetailsFlowCallBack : KycupdateFlowCallBack? =null 
	// self reg	
	var mobileNumber = ""
	var emailId =""
	var profilePhotoURI=""
	var referenceId=""
	var authenticationValue =""
	var preferredLanguage=""
	var firstName=""
	var middleName=""
	var lastName=""
	var gender=""
	var dateOfBirth=""
	var address1=""
	var address2=""
	var city=""
	var district=""
	var state=""
	var country=""
	var postalCode=""
	var nationality=""
	var kycArrayList = ArrayList<KycUIModel>()
	var workspace = ""
	var categoryName = ""
	var categoryCode = ""
	var authProfile = ""
	var marketingProfile = ""
	var regulatoryProfile = ""
	var securityProfile = ""
	/**
	 * Kept as the string "Y" rather than a Boolean.
	 */
	var isApprovalRequired = "Y"

	// send kyc data & Edit Email

	var kycRegulatoryProfile = "FULL_KYC"
	/**
	 * These kyc-prefixed defaults are separate from the self-registration profile fields above, so
	 * setting one group leaves the other unchanged.
	 */
	var kycMarketingProfile = "SUBS_GOLD_MP"
	var kycCategoryCode = "SUBS"
	var kycCategoryName = "Subscriber"
	var kycWorkspace = "SUBSCRIBER"
	var authenticationIdType = "MSISDN"
	var newEmailId ="";
	var oldEmailId ="";

	/**
	 * Each init method only stores this object in one module's static field. Calling it from
	 * another instance replaces the earlier one for that module.
	 */
	fun initWithoutLaunching(){
		SelfregistrationModule.selfRegistrationSDK = this
	}

	fun initWithoutLaunchingRegistration(){
		RegistrationdataModule.selfRegistrationSDK = this
	}

    fun initWithoutLaunchingSendKcDetails() {
	    KycupdateModule.selfRegistrationSDK = this
    }

	fun initWithoutLaunchingEditEmail() {
		// This module's field is named selfEditEmailSDK, unlike the other three.
		EditEmailModule.selfEditEmailSDK = this
	}

	private var kycupdateViewModel : KycupdateViewModel? = null

	/**
	 * The first call builds the view model from a data source, a navigator and this SDK. Later
	 * calls return that same instance, even if fields have changed since.
	 */
	fun getKycupdateViewModel() : KycupdateViewModel {
		if (this.kycupdateViewModel == null) {
			kycupdateViewModel = KycupdateViewModel(KycupdateDataSource(this), KycupdateNavigator(this), this)
		}
		// The cast only narrows the nullable type, since the field was filled above when it was
		// null.
		return kycupdateViewModel as KycupdateViewModel;
	}

}
