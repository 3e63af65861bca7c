/*
 * Carries one operator's name, icon and code as strings; being Serializable, an instance can be
 * written and read back through Java serialization together with those three fields.
 */
package com.evdelia.postpaidself.postpaidselfdetail.model;

import java.io.Serializable;

/**
 * A postpaid operator, as the operator list file holds it.
 */
public class PostpaidselfoperatorModel implements Serializable {

    private String operatorName;
    /**
     * Holds the icon text as given; this class neither loads nor checks it.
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
