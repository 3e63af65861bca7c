/*
 * Request body for a change-device call, built through a constructor whose parameters are all
 * marked as required Jackson properties. Each value is serialized under an upper-case key such as
 * MSISDN or MPIN. Extra key-value pairs go into a map that is written out as top-level fields and
 * filled from unrecognised keys on input.
 */
package com.evdelia.merchant.changedevicesdk.changedevice.model;

import com.evdelia.merchant.changedevicesdk.data.ChangeDeviceValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = ChangeDeviceValidatorFactory.class)
public class ChangeDeviceRequest extends MoneyRootRequest {

  /**
   * Created eagerly so the any-setter can add entries without a null check; it starts empty.
   */
  private Map<String, Object> additionalParams = new HashMap<>();

  /**
   * The class has no getters for these fields, so the annotations sit on the fields themselves and
   * Jackson reads them directly when serializing.
   */
  @JsonProperty(value = "MSISDN")
  private String msisdn;

  @JsonProperty(value = "MPIN")
  private String mPIN;

  @JsonProperty(value = "PROVIDER")
  private String pROVIDER;

  @JsonProperty(value = "OTP")
  private String oTP;

  @JsonProperty(value = "PAYID")
  private String pAYID;

  @JsonProperty(value = "TYPE")
  private String tYPE;

  @JsonProperty(value = "LANGUAGE1")
  private String lANGUAGE1;

  public ChangeDeviceRequest(@JsonProperty(required = true, value = "TYPE")
                               String tYPE,
                             @JsonProperty(required = true, value = "MSISDN")
                               String msisdn,
                             @JsonProperty(required = true, value = "MPIN")
                               String mPIN,
                             @JsonProperty(required = true, value = "PROVIDER")
                               String pROVIDER,
                             @JsonProperty(required = true, value = "OTP")
                               String oTP,
                             @JsonProperty(required = true, value = "PAYID")
                               String pAYID, @JsonProperty(required = true, value = "LANGUAGE1")
                               String lANGUAGE1) {
    // TYPE is passed to the parent constructor and is also kept in this class's own TYPE field
    // below.
    super(tYPE);
    this.msisdn = msisdn;
    this.mPIN = mPIN;
    this.pROVIDER = pROVIDER;
    this.oTP = oTP;
    this.pAYID = pAYID;
    this.tYPE = tYPE;
    this.lANGUAGE1 = lANGUAGE1;
  }

  /**
   * Every map entry is written as a top-level JSON field beside the named ones; e.g. an entry
   * extra=1 adds "extra":1. The live map is returned, so changes made through it alter the output.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalParams() {
    return additionalParams;
  }

  /**
   * Jackson calls this for each input key that matches no declared property; a repeated key
   * overwrites the earlier value because this is a plain put.
   */
  @JsonAnySetter
  public void setAdditionalParams(String key, Object value) {
    additionalParams.put(key, value);
  }
}
