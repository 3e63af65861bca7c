/*
 * Gson-mapped holder of two lists, serviceCharges and commissions, each bound to the key of the
 * same name. Both lists start as null until they are set.
 */
package com.evdelia.irecharge.recharge.model;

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
     * This getter returns the stored ArrayList itself, typed as List, so callers can modify the
     * stored list through it. The setter still requires an ArrayList.
     */
    public List<RechargeServiceCharge> getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(ArrayList<RechargeServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public ArrayList<RechargeCommission> getCommissions() {
        return commissions;
    }

    public void setCommissions(ArrayList<RechargeCommission> commissions) {
        this.commissions = commissions;
    }

}
