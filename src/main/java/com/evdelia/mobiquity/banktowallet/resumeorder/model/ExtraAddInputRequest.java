/*
 * Six free-form text slots that Jackson writes under the keys field1 to field6. Under NON_EMPTY,
 * any slot that is null or empty is left out, so a gateway that returned three values sends only
 * three keys. The @Validated annotation ties the class to GetBankToWalletValidatorFactory, which
 * means RAVE checks it with that factory's validator.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder.model;

import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Up to six values that a payment gateway returned (reference, merchant, amount, code, trace id, remark), passed on when the order resumes.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = GetBankToWalletValidatorFactory.class)
public class ExtraAddInputRequest {

    /**
     * Which value goes in which slot is up to the caller; in this class the slots have no meaning
     * beyond their key names.
     */
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
    private String field6;

    @JsonProperty("field1")
    public String getField1() {
        return field1;
    }

    @JsonProperty("field1")
    public void setField1(String field1) {
        this.field1 = field1;
    }

    @JsonProperty("field2")
    public String getField2() {
        return field2;
    }

    @JsonProperty("field2")
    public void setField2(String field2) {
        this.field2 = field2;
    }

    @JsonProperty("field3")
    public String getField3() {
        return field3;
    }

    @JsonProperty("field3")
    public void setField3(String field3) {
        this.field3 = field3;
    }

    @JsonProperty("field4")
    public String getField4() {
        return field4;
    }

    @JsonProperty("field4")
    public void setField4(String field4) {
        this.field4 = field4;
    }

    @JsonProperty("field5")
    public String getField5() {
        return field5;
    }

    @JsonProperty("field5")
    public void setField5(String field5) {
        this.field5 = field5;
    }

    @JsonProperty("field6")
    public String getField6() {
        return field6;
    }

    @JsonProperty("field6")
    public void setField6(String field6) {
        // The setters store values as given, so an empty string is kept here but dropped on output
        // under NON_EMPTY.
        this.field6 = field6;
    }
}
