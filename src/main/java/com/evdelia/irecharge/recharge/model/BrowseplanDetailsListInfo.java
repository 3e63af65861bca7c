/*
 * Holds a title and detail pair bound by Jackson under the keys "title" and "detail", and RAVE
 * checks instances through RechargeValidatorFactory.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.irecharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * <h1>BrowseplanDetailsListInfo</h1>
 * One detail line of a plan, such as "Validity : 28 days".
 */
@Validated(factory = RechargeValidatorFactory.class)
public class BrowseplanDetailsListInfo {

    private String title;
    private String detail;

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("detail")
    public String getDetail() {
        return detail;
    }

    @JsonProperty("detail")
    public void setDetail(String detail) {
        this.detail = detail;
    }
}
