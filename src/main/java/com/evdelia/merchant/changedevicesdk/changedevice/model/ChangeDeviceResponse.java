/*
 * Response to a change-device call, mapped from upper-case JSON keys. Jackson builds it through
 * the constructor, where TXNSTATUS and MESSAGE are marked required and TYPE, TRID and userInfo are
 * optional. menuResponse is filled afterwards through its setter. MESSAGE and TXNSTATUS also go to
 * the parent response, while the setters here update only this class's own copies.
 */
package com.evdelia.merchant.changedevicesdk.changedevice.model;

import com.evdelia.merchant.changedevicesdk.data.ChangeDeviceValidatorFactory;
import com.evdelia.platformsdk.model.MoneyUserInfo;
import com.evdelia.platformsdk.model.money.MoneyMenuResponse;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = ChangeDeviceValidatorFactory.class)
public class ChangeDeviceResponse extends MoneyRootResponse {

  @JsonProperty(value = "TYPE")
  private String tYPE;

  @JsonProperty(value = "TXNSTATUS")
  private String tXNSTATUS;

  @JsonProperty(value = "MESSAGE")
  private String mESSAGE;

  @JsonProperty(value = "TRID")
  private String tRID;

  @JsonProperty(value = "userInfo")
  private MoneyUserInfo moneyUserInfo;

  /**
   * menuResponse is not a constructor parameter, so it stays null unless the key is present and
   * Jackson calls the setter.
   */
  @JsonProperty(value = "menuResponse")
  private MoneyMenuResponse menuResponse;

  public ChangeDeviceResponse(@JsonProperty(required = true, value = "TXNSTATUS")
                                String tXNSTATUS,
                              @JsonProperty(required = true, value = "MESSAGE")
                                String mESSAGE,
                              @JsonProperty(value = "TYPE")
                                String tYPE,
                              @JsonProperty(value = "TRID")
                                String tRID,
                              @JsonProperty("userInfo")
                                MoneyUserInfo moneyUserInfo) {
    // The parent receives the message first and then the status, the reverse of this constructor's
    // parameter order.
    super(mESSAGE, tXNSTATUS);
    this.tYPE = tYPE;
    // The same two values are kept here as well, so the getters below return them without going
    // through the parent.
    this.tXNSTATUS = tXNSTATUS;
    this.mESSAGE = mESSAGE;
    this.tRID = tRID;
    this.moneyUserInfo = moneyUserInfo;
  }

  @JsonProperty("TYPE")
  public String getTYPE() {
    return tYPE;
  }

  @JsonProperty("TYPE")
  public void setTYPE(String tYPE) {
    this.tYPE = tYPE;
  }

  @JsonProperty("TXNSTATUS")
  public String getTXNSTATUS() {
    return tXNSTATUS;
  }

  @JsonProperty("TXNSTATUS")
  public void setTXNSTATUS(String tXNSTATUS) {
    this.tXNSTATUS = tXNSTATUS;
  }

  @JsonProperty("MESSAGE")
  public String getMESSAGE() {
    return mESSAGE;
  }

  @JsonProperty("MESSAGE")
  public void setMESSAGE(String mESSAGE) {
    this.mESSAGE = mESSAGE;
  }

  @JsonProperty("TRID")
  public String getTRID() {
    return tRID;
  }

  @JsonProperty("TRID")
  public void setTRID(String tRID) {
    this.tRID = tRID;
  }

  /**
   * gets Money User Info
   *
   * @return moneyUserInfo
   */
  public MoneyUserInfo getMoneyUserInfo() {
    return moneyUserInfo;
  }

  /**
   * Like getMoneyUserInfo, this setter carries no annotation; Jackson links both to the
   * moneyUserInfo field, whose annotation names the JSON key userInfo.
   */
  public void setMoneyUserInfo(MoneyUserInfo moneyUserInfo) {
    this.moneyUserInfo = moneyUserInfo;
  }

  /**
   * Both menuResponse accessors repeat the field's key, so the getter, the setter and the field
   * all map to one JSON property.
   */
  @JsonProperty("menuResponse")
  public MoneyMenuResponse getMenuResponse() {
    return menuResponse;
  }

  @JsonProperty("menuResponse")
  public void setMenuResponse(MoneyMenuResponse menuResponse) {
    this.menuResponse = menuResponse;
  }
}
