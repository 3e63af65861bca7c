/*
 * Carries an intra-wallet transfer request as Jackson-mapped properties on top of the platform's
 * transaction request base. It overrides the base initiator, currency, bearer code, language and
 * remarks accessors so that they read and write fields declared in this class. It adds target
 * currency, service code, source and a nested sender object. JSON keys with no matching property
 * collect in additionalParams and are emitted again beside the named fields. RAVE checks the
 * annotated accessors through IntrawalletTransferValidatorFactory.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityintrawallettransfersdk.data.IntrawalletTransferValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnRequestDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = IntrawalletTransferValidatorFactory.class)
public class IntrawallettransferRequest extends MobiquityTxnRequestDAO {
	private String initiator;
	private String bearerCode;
	private String language;
	private String remarks;
	private String serviceCode;
	private String targetCurrency;
	private String currency;
	private String source;

	/**
	 * The sender is serialized as a nested JSON object under "sender" and not flattened into the
	 * request.
	 */
	private MobiquityTxnCommonDAO sender;

	@JsonProperty("sender")
	@NonNull
	public MobiquityTxnCommonDAO getSender() {
		return sender;
	}

	@JsonProperty("sender")
	@NonNull
	public void setSender(MobiquityTxnCommonDAO sender) {
		this.sender = sender;
	}

	/**
	 * Jackson fills this map with every key that has no matching property. If the same key appears
	 * twice, the later value replaces the earlier one. The getter returns the map itself, not a
	 * copy.
	 */
	private Map<String, Object> additionalParams = new HashMap<>();

	@JsonAnySetter
	@NonNull
	public void setAdditionalParams(String key, Object value) {
		additionalParams.put(key, value);
	}

	@JsonAnyGetter
	@NonNull
	public Map<String, Object> getAdditionalParams() {
		return additionalParams;
	}

	/**
	 * Overridden setters and getters use this class's private fields, so a value set here is read
	 * back only through these overrides and not through any field the base class holds.
	 */
	@Override
	@JsonProperty("initiator")
	@NonNull
	public void setInitiator(String initiator) {
		this.initiator = initiator;
	}

	@Override
	@JsonProperty("currency")
	@NonNull
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * targetCurrency sits beside currency, so a transfer can name both a source and a target
	 * currency.
	 */
	@JsonProperty("targetCurrency")
	@NonNull
	public void setTargetCurrency(String targetCurrency) {
		this.targetCurrency = targetCurrency;
	}

	@JsonProperty("targetCurrency")
	@NonNull
	public String getTargetCurrency() {
		return targetCurrency;
	}

	@Override
	@JsonProperty("bearerCode")
	@NonNull
	public void setBearerCode(String bearerCode) {
		this.bearerCode = bearerCode;
	}

	@Override
	@JsonProperty("language")
	@NonNull
	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	@JsonProperty("initiator")
	@NonNull
	public String getInitiator() {
		return initiator;
	}

	@Override
	@JsonProperty("currency")
	@NonNull
	public String getCurrency() {
		return currency;
	}

	@Override
	@JsonProperty("bearerCode")
	@NonNull
	public String getBearerCode() {
		return bearerCode;
	}

	@Override
	@JsonProperty("language")
	@NonNull
	public String getLanguage() {
		return language;
	}

	@JsonProperty("serviceCode")
	public String getServiceCode() {
		return serviceCode;
	}

	@JsonProperty("serviceCode")
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	@Override
	@JsonProperty("remarks")
	@NonNull
	public String getRemarks() {
		return remarks;
	}

	@Override
	@JsonProperty("remarks")
	@NonNull
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@JsonProperty("source")
	public String getSource() {
		return source;
	}

	@JsonProperty("source")
	public void setSource(String source) {
		this.source = source;
	}
}
