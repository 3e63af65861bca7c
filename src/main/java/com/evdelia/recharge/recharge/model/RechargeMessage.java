package com.evdelia.recharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1> RechargeMessage </h1>
 * This class represents model class for RechargeMessage.
 */
public class RechargeMessage {

    /**
     * Both lists stay null when their key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("serviceCharges")
    @Expose
    private ArrayList<RechargeServiceCharge> serviceCharges = null;
    @SerializedName("commissions")
    @Expose
    private ArrayList<RechargeCommission> commissions = null;

    /**
     * Getter method to get Service charge
     *
     * @return List<RechargeServiceCharge>
     */
    public List<RechargeServiceCharge> getServiceCharges() {
        // Declared as List but returns the stored ArrayList itself, not a copy.
        return serviceCharges;
    }

    /**
     * Setter method to set Service charge
     *
     * @param serviceCharges
     */
    public void setServiceCharges(ArrayList<RechargeServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    /**
     * Getter method to get Commission
     *
     * @return ArrayList<RechargeCommission>
     */
    public ArrayList<RechargeCommission> getCommissions() {
        return commissions;
    }

    /**
     * Setter method to set commissions
     *
     * @param commissions
     */
    public void setCommissions(ArrayList<RechargeCommission> commissions) {
        this.commissions = commissions;
    }




}
