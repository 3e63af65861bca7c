/*
 * Base class for recharge replies that carry an "errors" array. Subclasses inherit the list and
 * its "errors" JSON accessors.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class RechargeCommonErrorDao  {

        /**
         * The list starts empty, so the getter returns an empty list rather than null when the key
         * is absent. The setter stores whatever it is given, including null.
         */
        private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

        @JsonProperty("errors")
        public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
            this.errorCodeDAOList = errorCodeDAOList;
        }

        @JsonProperty("errors")
        public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
            return this.errorCodeDAOList;
        }

}
