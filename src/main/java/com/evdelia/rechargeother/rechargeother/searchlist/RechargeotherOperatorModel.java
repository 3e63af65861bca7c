/*
 * Carries one operator's name, icon and code as strings, and Serializable lets the whole object go
 * through Java serialization with all three values.
 */
package com.evdelia.rechargeother.rechargeother.searchlist;

import java.io.Serializable;

/**
 * An operator that a recharge can go to.
 */
public class RechargeotherOperatorModel implements Serializable {

    private String operatorName;
    /**
     * The icon is stored as given; this class neither fetches nor checks it.
     */
    private String operatorIcon;
    private String operatorCode;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorIcon() {
        return operatorIcon;
    }

    public void setOperatorIcon(String operatorIcon) {
        this.operatorIcon = operatorIcon;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }
}
