/*
 * Adds date and time to the common bank-account response. Because they are named properties, those
 * keys never fall into the parent's catch-all map.
 */
package com.evdelia.managebankaccountrma.data.remote.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a bank-account action, with the date and time it was done.
 */
@Validated(factory = ManagebankaccountValidatorFactory.class)
public class ManagebankActionResponse extends ManagebankCommonResponse {

    private String date;
    private String time;

    @JsonProperty("date")
    @NonNull
    public String getDate() {
        return date;
    }

    @JsonProperty("date")
    public void setDate(String date) {
        this.date = date;
    }

    @JsonProperty("time")
    @NonNull
    public String getTime() {
        return time;
    }

    @JsonProperty("time")
    public void setTime(String time) {
        this.time = time;
    }
}
