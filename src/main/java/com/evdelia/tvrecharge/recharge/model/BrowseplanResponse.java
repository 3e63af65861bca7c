/*
 * Maps a browse-plans reply: a "plans" list plus the "errors" list it inherits. The setter turns
 * null into an empty list, and both the setter and the getter wrap the list read-only, so callers
 * can iterate without a null check but cannot add or remove plans.
 */
package com.evdelia.tvrecharge.recharge.model;

import com.evdelia.tvrecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Validated(factory = RechargeValidatorFactory.class)
public class BrowseplanResponse extends RechargeCommonErrorDao {

    private List<BrowseplanDetails> plans = new ArrayList<>();

    @JsonProperty("plans")
    public List<BrowseplanDetails> getPlans() {
        return Collections.unmodifiableList(plans);
    }

    @JsonProperty("plans")
    public void setPlans(List<BrowseplanDetails> plans) {
        if (plans != null) {
            this.plans = Collections.unmodifiableList(plans);
        }else{
            this.plans = Collections.emptyList();
        }
    }
}
