/*
 * One bank entry in a bank-list response, built by Jackson through the annotated constructor,
 * which requires all six keys. The identifier, routing key and name cannot change after
 * construction, while currency, image URL and priority keep setters.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BankItem {
	@JsonProperty("BankID")
	private String bankID;
	@JsonProperty("RoutingKey")
	private String routingKey;
	@JsonProperty("bankName")
	private String bankName;
	/**
	 * The empty-string default never survives construction, because the constructor always assigns
	 * the incoming value, which may be null.
	 */
	@JsonProperty("BankImageURL")
	private String BankImageURL = "";
	@JsonProperty("currency")
	private String currency;
	@JsonProperty("priority")
	private String priority;

	/**
	 * Marked as the creator, so Jackson fills the fields through these parameters and rejects
	 * input that lacks any required key.
	 */
	@JsonCreator
	public BankItem(@JsonProperty(required = true, value = "BankID") final String bankID,
					@JsonProperty(required = true, value = "RoutingKey") final String routingKey,
					@JsonProperty(required = true, value = "bankName") final String bankName,
					@JsonProperty(required = true, value = "BankImageURL") String bankImageURL,
					@JsonProperty(required = true, value = "currency") String currency,
					@JsonProperty(required = true, value = "priority") String priority) {
		this.bankID = bankID;
		this.routingKey = routingKey;
		this.bankName = bankName;
		BankImageURL = bankImageURL;
		this.currency = currency;
		this.priority = priority;
	}

	public String getBankID() {
		return bankID;
	}

	public String getRoutingKey() {
		return routingKey;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getBankImageURL() {
		return BankImageURL;
	}

	public void setBankImageURL(String bankImageURL) {
		BankImageURL = bankImageURL;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}
}
