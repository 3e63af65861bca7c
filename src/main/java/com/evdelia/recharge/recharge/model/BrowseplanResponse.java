package com.evdelia.recharge.recharge.model;

import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <h1>BrowseplanResponse</h1>
 * This class contains the POJO of BrowseplanResponse.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class BrowseplanResponse extends RechargeCommonErrorDao {

    private List<BrowseplanDetails> plans = new ArrayList<BrowseplanDetails>();

    /**
     * get plan Details
     *
     * @return plans
     */
    @JsonProperty("plans")
    public List<BrowseplanDetails> getPlans() {
        // Wraps on every call, so callers get a read-only view and cannot change the stored plans.
        return Collections.unmodifiableList(plans);

    }

    /**
     * set plan Details
     *
     * @param plans the data to be set
     */
    @JsonProperty("plans")
    public void setPlans(List<BrowseplanDetails> plans) {
        // Null becomes an empty list because unmodifiableList rejects null, and the getter would
        // then throw.
        if (plans != null) {
            this.plans = Collections.unmodifiableList(plans);
        } else {
            this.plans = Collections.emptyList();
        }
    }

}
