/*
 * Holds the details a favourite stores, as Jackson reads and writes them. Named keys bind to their
 * fields through the annotated accessors, and biller and counter bind to nested
 * AddfavouriteEntityDetails objects. Any key with no field of its own goes into a map through the
 * any-setter and is written back out as a top-level key through the any-getter, so unknown details
 * survive a read and write round trip. With NON_EMPTY, null and empty values are left out when
 * writing.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite.model;

import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The transaction details that a favourite keeps, so that paying it again fills the form: the
 * payee, amount and wallet, and for bills the biller, counter and consumer numbers.
 */
@Validated(factory = FavouriteoperationValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AddfavouriteAdditionalDetails {
    /**
     * Every id, number and amount here is a String. Values keep their exact text, such as leading
     * zeros in a consumer number, and are never parsed here.
     */
    private String consumerScNumber;
    private String consumerId;
    /**
     * The payee's mobile number. Nothing here checks its format.
     */
    private String msisdn;
    /**
     * Kept as text, so no rounding or number formatting happens in this class. An empty amount is
     * dropped on write because of NON_EMPTY.
     */
    private String amount;
    private String userCode;
    /**
     * The operator name, id and image URL are three independent fields; setting one does not fill
     * the others.
     */
    private String operatorName;
    private String operatorId;
    private String operatorImageUrl;
    /**
     * currencyCode and currency are two different JSON keys. Each is written only when it is
     * non-empty, and neither is copied into the other.
     */
    private String currencyCode;
    private String productId;
    private String instrumentId;
    /**
     * billerId, billerCode and billerName are separate keys that sit beside the nested biller
     * object. Nothing here keeps them in step with that object.
     */
    private String billerId;
    private String billerImageUrl;
    private String categoryId;
    private String billerCode;
    private String currency;
    private String billerName;
    /**
     * First and last names are separate keys and are never joined into one name here.
     */
    private String firstName;
    private String lastName;
    /**
     * A nested object with its own id, name and image URL. It stays null, and is left out on
     * write, when the JSON has no biller key.
     */
    private AddfavouriteEntityDetails biller;
    /**
     * Same shape as biller, bound from the counter key.
     */
    private AddfavouriteEntityDetails counter;
    /**
     * Created empty with the object, so the any-setter can put into it straight away, even on the
     * first unknown key.
     */
    private Map<String, Object> addFavAdditionalParams = new HashMap<>();

    @JsonProperty("consumerScNumber")
    public String getConsumerScNumber() {
        return consumerScNumber;
    }

    @JsonProperty("consumerScNumber")
    public void setConsumerScNumber(String consumerScNumber) {
        this.consumerScNumber = consumerScNumber;
    }

    @JsonProperty("consumerId")
    public String getConsumerId() {
        return consumerId;
    }

    @JsonProperty("consumerId")
    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("userCode")
    public String getUserCode() {
        return userCode;
    }

    @JsonProperty("userCode")
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @JsonProperty("operatorName")
    public String getOperatorName() {
        return operatorName;
    }

    @JsonProperty("operatorName")
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    @JsonProperty("operatorId")
    public String getOperatorId() {
        return operatorId;
    }

    @JsonProperty("operatorId")
    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    @JsonProperty("operatorImageUrl")
    public String getOperatorImageUrl() {
        return operatorImageUrl;
    }

    @JsonProperty("operatorImageUrl")
    public void setOperatorImageUrl(String operatorImageUrl) {
        this.operatorImageUrl = operatorImageUrl;
    }

    @JsonProperty("currencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    @JsonProperty("currencyCode")
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("instrumentId")
    public String getInstrumentId() {
        return instrumentId;
    }

    @JsonProperty("instrumentId")
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    @JsonProperty("billerId")
    public String getBillerId() {
        return billerId;
    }

    @JsonProperty("billerId")
    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    @JsonProperty("billerImageUrl")
    public String getBillerImageUrl() {
        return billerImageUrl;
    }

    @JsonProperty("billerImageUrl")
    public void setBillerImageUrl(String billerImageUrl) {
        this.billerImageUrl = billerImageUrl;
    }

    @JsonProperty("categoryId")
    public String getCategoryId() {
        return categoryId;
    }

    @JsonProperty("categoryId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("billerCode")
    public String getBillerCode() {
        return billerCode;
    }

    @JsonProperty("billerCode")
    public void setBillerCode(String billerCode) {
        this.billerCode = billerCode;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("billerName")
    public String getBillerName() {
        return billerName;
    }

    @JsonProperty("billerName")
    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Jackson builds an AddfavouriteEntityDetails from the nested JSON, and that class ignores
     * unknown keys inside it.
     */
    @JsonProperty("biller")
    public AddfavouriteEntityDetails getBiller() {
        return biller;
    }

    @JsonProperty("biller")
    public void setBiller(AddfavouriteEntityDetails biller) {
        this.biller = biller;
    }

    @JsonProperty("counter")
    public AddfavouriteEntityDetails getCounter() {
        return counter;
    }

    @JsonProperty("counter")
    public void setCounter(AddfavouriteEntityDetails counter) {
        this.counter = counter;
    }

    /**
     * Extra entries of the favourite's details, written as keys of their own.
     */
    @JsonAnyGetter
    public Map<String, Object> getAddFavAdditionalParams() {
        // Returns the live map, not a copy. Anything a caller puts into it is written out as
        // top-level keys the next time the object is serialised.
        return addFavAdditionalParams;
    }

    /**
     * Jackson calls this once for every incoming key that matches none of the named properties
     * above.
     */
    @JsonAnySetter
    public void setAddFavAdditionalParams(String key, Object value) {
        // A repeated key replaces the earlier value. For example, two extra keys both named ref
        // leave only the second value.
        addFavAdditionalParams.put(key, value);
    }
}
