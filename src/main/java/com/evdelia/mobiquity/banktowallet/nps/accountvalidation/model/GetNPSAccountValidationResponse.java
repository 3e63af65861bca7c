package com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The NPS answer to validating an account: the account's data, or the errors.
 */
public class GetNPSAccountValidationResponse {

    private GetNPSAccountDataResponse data;
    private List<ErrorResponse> errors = new ArrayList<>();

    public GetNPSAccountDataResponse getData() {
        return data;
    }

    public List<ErrorResponse> getErrors() {
        return errors;
    }
}
