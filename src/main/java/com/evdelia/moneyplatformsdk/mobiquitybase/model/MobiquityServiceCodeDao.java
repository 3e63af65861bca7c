package com.evdelia.moneyplatformsdk.mobiquitybase.model;

/**
 * A service that the signed-in user's role may use.
 */
public class MobiquityServiceCodeDao {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
