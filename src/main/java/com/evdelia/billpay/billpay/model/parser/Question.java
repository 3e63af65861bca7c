/*
 * Describes one input field that an Operator asks for, as parsed from JSON. It covers the type,
 * placeholder, a regex with error texts for empty and invalid input, and secure-entry and keyboard
 * settings. It also covers left and right item lists, a maximum length, an apiTag, an enabled
 * flag, a header title and drop-down Item values. The class only stores these values; nothing here
 * applies the regex or the length. Nulls are left out on write, keys follow the listed order, and
 * unknown keys are kept in additionalProperties.
 */
package com.evdelia.billpay.billpay.model.parser;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "placeholder",
        "regex",
        "emptyErrorText",
        "validationErrorText",
        "isSecureEntry",
        "keyBoardType",
        "leftItems",
        "rightItems",
        "maxLegth",
        "apiTag",
        "isEnabled",
        "headerTitle",
        "dropDownValues"
})
public class Question {

    @JsonProperty("type")
    private String type;
    @JsonProperty("placeholder")
    private String placeholder;
    // This is stored as text only. A caller that uses it must compile it, for example with
    // java.util.regex.Pattern, and handle PatternSyntaxException for a bad pattern.
    @JsonProperty("regex")
    private String regex;
    @JsonProperty("emptyErrorText")
    private String emptyErrorText;
    @JsonProperty("validationErrorText")
    private String validationErrorText;
    // This is a Boolean wrapper, so an absent key gives null. Test it with Boolean.TRUE.equals
    // rather than unboxing it.
    @JsonProperty("isSecureEntry")
    private Boolean isSecureEntry;
    @JsonProperty("keyBoardType")
    private String keyBoardType;
    // leftItems is bound as a list of strings, while rightItems below accepts any JSON values. A
    // JSON object in rightItems arrives as a map, and a number arrives as a Number.
    @JsonProperty("leftItems")
    private List<String> leftItems = null;
    @JsonProperty("rightItems")
    private List<Object> rightItems = null;
    // The JSON key is spelled maxLegth exactly, and renaming it here would stop the value from
    // binding. As an Integer it is null when absent, so unboxing needs a check first.
    @JsonProperty("maxLegth")
    private Integer maxLegth;
    @JsonProperty("apiTag")
    private String apiTag;
    // The same wrapper rule applies as for isSecureEntry: absent is null, not false.
    @JsonProperty("isEnabled")
    private Boolean isEnabled;
    @JsonProperty("headerTitle")
    private String headerTitle;
    // Each entry is an Item. The list stays null when the key is absent and otherwise keeps the
    // JSON order.
    @JsonProperty("dropDownValues")
    private List<Item> dropDownValues = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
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
    public Boolean getIsSecureEntry() {
        return isSecureEntry;
    }

    @JsonProperty("isSecureEntry")
    public void setIsSecureEntry(Boolean isSecureEntry) {
        this.isSecureEntry = isSecureEntry;
    }

    @JsonProperty("keyBoardType")
    public String getKeyBoardType() {
        return keyBoardType;
    }

    @JsonProperty("keyBoardType")
    public void setKeyBoardType(String keyBoardType) {
        this.keyBoardType = keyBoardType;
    }

    @JsonProperty("leftItems")
    public List<String> getLeftItems() {
        return leftItems;
    }

    @JsonProperty("leftItems")
    public void setLeftItems(List<String> leftItems) {
        this.leftItems = leftItems;
    }

    @JsonProperty("rightItems")
    public List<Object> getRightItems() {
        return rightItems;
    }

    @JsonProperty("rightItems")
    public void setRightItems(List<Object> rightItems) {
        this.rightItems = rightItems;
    }

    @JsonProperty("maxLegth")
    public Integer getMaxLegth() {
        return maxLegth;
    }

    @JsonProperty("maxLegth")
    public void setMaxLegth(Integer maxLegth) {
        this.maxLegth = maxLegth;
    }

    @JsonProperty("apiTag")
    public String getApiTag() {
        return apiTag;
    }

    @JsonProperty("apiTag")
    public void setApiTag(String apiTag) {
        this.apiTag = apiTag;
    }

    @JsonProperty("isEnabled")
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    @JsonProperty("isEnabled")
    public void setIsEnabled(Boolean isEnabled) {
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

    @JsonProperty("dropDownValues")
    public List<Item> getDropDownValues() {
        return dropDownValues;
    }

    @JsonProperty("dropDownValues")
    public void setDropDownValues(List<Item> dropDownValues) {
        this.dropDownValues = dropDownValues;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
