/*
 * Carries the single "TypeMAF" value of a bank-account request. The key begins with a capital
 * letter, unlike the field, so Jackson uses the name given in @JsonProperty.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The request type ("TypeMAF") of a bank-account request.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class ManagebankCommonTypeMAF {

    private String typeMAF;

    @JsonProperty("TypeMAF")
    @NonNull
    public String getTypeMAF() {
        return typeMAF;
    }

    @JsonProperty("TypeMAF")
    public void setTypeMAF(String typeMAF) {
        this.typeMAF = typeMAF;
    }
}
