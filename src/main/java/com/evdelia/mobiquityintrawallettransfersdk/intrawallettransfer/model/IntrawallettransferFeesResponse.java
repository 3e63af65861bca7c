/*
 * Models the fee lookup response for an intra-wallet transfer by adding a catch-all map to the
 * platform's transaction fee response. Keys that Jackson cannot match to a known property are kept
 * here and written back out when the object is serialized.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model;

import com.evdelia.mobiquityintrawallettransfersdk.data.IntrawalletTransferValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = IntrawalletTransferValidatorFactory.class)
public class IntrawallettransferFeesResponse extends MobiquityTxnFeeResponseDAO {

    /**
     * Jackson calls the any-setter once for each unmatched key, so a repeated key keeps only its
     * last value. The any-getter returns this live map, so changes made through it appear in later
     * serialization.
     */
    private Map<String,Object> additionalParams = new HashMap<String, Object>();

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value){
        additionalParams.put(key, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

}
