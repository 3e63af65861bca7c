/*
 * Holds the fee breakdown inside a fees reply, as Gson-bound lists of service charges and
 * commissions. Both lists start null and stay null when the key is absent, so callers must check
 * before iterating. @Expose matters only when Gson is built to exclude fields without it.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RechargeMessage {

    @SerializedName("serviceCharges")
    @Expose
    private ArrayList<RechargeServiceCharge> serviceCharges = null;
    @SerializedName("commissions")
    @Expose
    private ArrayList<RechargeCommission> commissions = null;

    /**
     * @return The serviceCharges
     */
    public List<RechargeServiceCharge> getServiceCharges() {
        return serviceCharges;
    }

    /**
     * @param serviceCharges The serviceCharges
     */
    public void setServiceCharges(ArrayList<RechargeServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    /**
     * @return The commissions
     */
    public ArrayList<RechargeCommission> getCommissions() {
        return commissions;
    }

    /**
     * @param commissions The commissions
     */
    public void setCommissions(ArrayList<RechargeCommission> commissions) {
        this.commissions = commissions;
    }

}
