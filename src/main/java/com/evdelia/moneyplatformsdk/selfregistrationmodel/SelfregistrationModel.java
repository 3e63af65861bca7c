package com.evdelia.moneyplatformsdk.selfregistrationmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one self-registration's mobile number, email, personal, address and KYC details in static
 * fields, so all code in the process shares the same values whether or not it holds an instance.
 * The object from getInstance carries no state of its own, since every getter and setter is
 * static. Strings start empty and the detail objects start as fresh defaults.
 */
public class SelfregistrationModel {    private static SelfregistrationModel instance = null;
    private static String mobileNumber = "";
    private static String emailId = "";
    private static PersonalDetailsModel personalDetails = new PersonalDetailsModel();
    private static AddressDetailsModel addressDetails = new AddressDetailsModel();
    private static ArrayList<KYCDetailsModel> kycDetails = new ArrayList<>();


    private SelfregistrationModel() {
        // constructor for self registration model
    }

    /**
     * Builds the instance lazily on the first call and returns that same object on later calls.
     */
    public static SelfregistrationModel getInstance() {
        if (instance == null) {
            instance = new SelfregistrationModel();

        }
        return instance;
    }

    /**
     * Passing null makes the next getInstance build a new object; the static field values stay as
     * they are.
     */
    public static void setInstance(SelfregistrationModel instance) {
        SelfregistrationModel.instance = instance;
    }



    public static String getMobileNumber() {
        return mobileNumber;
    }

    public static void setMobileNumber(String mobileNumber) {
        SelfregistrationModel.mobileNumber = mobileNumber;
    }

    public static String getEmailId() {
        return emailId;
    }

    public static void setEmailId(String emailID) {
        SelfregistrationModel.emailId = emailID;
    }

    public static PersonalDetailsModel getPersonalDetails() {
        return personalDetails;
    }

    public static void setPersonalDetails(PersonalDetailsModel personalDetails) {
        SelfregistrationModel.personalDetails = personalDetails;
    }

    public static AddressDetailsModel getAddressDetails() {
        return addressDetails;
    }

    public static void setAddressDetails(AddressDetailsModel addressDetails) {
        SelfregistrationModel.addressDetails = addressDetails;
    }

    public static List<KYCDetailsModel> getKycDetails() {
        return kycDetails;
    }

    public static void setKycDetails(List<KYCDetailsModel> kycDetails) {
        // Refills the existing list instead of swapping it, so a list obtained earlier from
        // getKycDetails sees the new contents.
        SelfregistrationModel.kycDetails.clear();
        SelfregistrationModel.kycDetails.addAll(kycDetails);
    }
}
