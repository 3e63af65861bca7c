/*
 * Holds the plan list of a browse-plan reply, read and written under the "plans" JSON key, with
 * the error entries inherited from RechargeCommonErrorDao and validation hooked in through
 * RechargeValidatorFactory.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Validated(factory = RechargeValidatorFactory.class)
public class BrowseplanResponse extends RechargeCommonErrorDao
{

    private List<BrowseplanDetails> plans = new ArrayList<>();

    @JsonProperty("plans")
    public List<BrowseplanDetails> getPlans()
    {
        return Collections.unmodifiableList(plans);
    }

    @JsonProperty("plans")
    public void setPlans(List<BrowseplanDetails> plans)
    {
        // A null list is stored as an empty list, so getPlans never returns null. A non-null list
        // is wrapped read-only but not copied, so later changes the caller makes to it still show
        // through.
        if (plans != null)
            this.plans = Collections.unmodifiableList(plans);
        else
            this.plans = Collections.emptyList();
    }

}
