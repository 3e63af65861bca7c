/*
 * Fee response for a bill payment that adds only a catch-all map to the shared transaction fee
 * type. Keys with no bound property survive a read and reappear at top level on write.
 */
package com.evdelia.billpay.billpay.model;

import com.evdelia.billpay.data.BillpayValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = BillpayValidatorFactory.class)
public class BillpayfeesResponse extends MobiquityTxnFeeResponseDAO {

    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }
}
