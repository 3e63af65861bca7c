/*
 * Request body for the bank-list call: a required "TYPE" value plus any number of free-form
 * parameters. Through the any-getter, each map entry is written as a top-level JSON key beside
 * "TYPE", and the any-setter puts unknown input keys into the same map.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist.model;

import com.evdelia.mobiquity.getbanklistsdk.data.GetBankListValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetBankListValidatorFactory.class)
public class GetBankListRequest extends MobiquityCommonRootRequest {
	@JsonProperty("TYPE")
	private String type;
	private Map<String, Object> additionalParams = new HashMap<>();


	public GetBankListRequest(@JsonProperty(required = true, value = "TYPE") final String type) {
		this.type = type;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalParams() {
		return additionalParams;
	}

	/**
	 * If the same name arrives twice, the later value is kept.
	 */
	@JsonAnySetter
	public void setAdditionalParams(String name, Object value) {
		additionalParams.put(name, value);
	}
}
