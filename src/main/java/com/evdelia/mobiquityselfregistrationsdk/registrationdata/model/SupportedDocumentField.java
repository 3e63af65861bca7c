/*
 * Describes one input field of a supported document type. Every scalar field is kept as a string,
 * including the flags isSecureEntry and isEnabled and the length maxLegth, so any converting or
 * comparing is left to the code that reads them. Each field is bound to the JSON key of the same
 * name.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.ArrayList;
import java.util.List;

/**
 * One input field of a supported document type.
 */
@Validated(factory = SelfregistrationValidatorFactory.class)
public class SupportedDocumentField {
    private String text;
    private String placeholder;
    /**
     * The pattern is stored as text and is not compiled or checked here.
     */
    private String regex;
    private String emptyErrorText;
    private String validationErrorText;
    /**
     * The value is a string flag, not a boolean, and is passed on exactly as received.
     */
    private String isSecureEntry;
    private String type;
    /**
     * The two lists start empty, so a reply without these keys gives an empty list; an explicit
     * JSON null is passed to the setter and stores null.
     */
    private List<String> leftItems = new ArrayList<>();
    private List<String> rightItems = new ArrayList<>();
    private String maxLegth;
    private String apiKey;
    private String isEnabled;
    private String headerTitle;

    @JsonProperty("text")
    public String getText() {
        return text;
    }

    @JsonProperty("text")
    public void setText(String text) {
        this.text = text;
    }

    @JsonProperty("placeholder")
    public String getPlaceholder() {
        return placeholder;
    }

    @JsonProperty("placeholder")
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @JsonProperty("regex")
    public String getRegex() {
        return regex;
    }

    @JsonProperty("regex")
    public void setRegex(String regex) {
        this.regex = regex;
    }

    @JsonProperty("emptyErrorText")
    public String getEmptyErrorText() {
        return emptyErrorText;
    }

    @JsonProperty("emptyErrorText")
    public void setEmptyErrorText(String emptyErrorText) {
        this.emptyErrorText = emptyErrorText;
    }

    @JsonProperty("validationErrorText")
    public String getValidationErrorText() {
        return validationErrorText;
    }

    @JsonProperty("validationErrorText")
    public void setValidationErrorText(String validationErrorText) {
        this.validationErrorText = validationErrorText;
    }

    @JsonProperty("isSecureEntry")
    public String getIsSecureEntry() {
        return isSecureEntry;
    }

    @JsonProperty("isSecureEntry")
    public void setIsSecureEntry(String isSecureEntry) {
        this.isSecureEntry = isSecureEntry;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("leftItems")
    public List<String> getLeftItems() {
        return leftItems;
    }

    /**
     * Stores the given list itself without copying it, so later changes by the caller show
     * through.
     */
    @JsonProperty("leftItems")
    public void setLeftItems(List<String> leftItems) {
        this.leftItems = leftItems;
    }

    @JsonProperty("rightItems")
    public List<String> getRightItems() {
        return rightItems;
    }

    @JsonProperty("rightItems")
    public void setRightItems(List<String> rightItems) {
        this.rightItems = rightItems;
    }

    @JsonProperty("maxLegth")
    public String getMaxLegth() {
        return maxLegth;
    }

    @JsonProperty("maxLegth")
    public void setMaxLegth(String maxLegth) {
        this.maxLegth = maxLegth;
    }

    @JsonProperty("apiKey")
    public String getApiKey() {
        return apiKey;
    }

    @JsonProperty("apiKey")
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @JsonProperty("isEnabled")
    public String getIsEnabled() {
        return isEnabled;
    }

    @JsonProperty("isEnabled")
    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    @JsonProperty("headerTitle")
    public String getHeaderTitle() {
        return headerTitle;
    }

    @JsonProperty("headerTitle")
    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
