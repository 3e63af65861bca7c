/*
 * Error payload read by Jackson and exposed through the `ErrorBean` interface. Because the
 * constructor parameter is bound to a required "errors" property, a body without that key fails to
 * deserialize instead of producing an empty object.
 */
package com.evdelia.banktowallet.data.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.platformsdk.model.ErrorBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MobiquityErrorCodeDAOList implements ErrorBean {

  private List<MobiquityErrorCodeDAO> errorCodeDAOList;

  /**
   * Builds the error list from the required "errors" JSON property.
   * */
  public MobiquityErrorCodeDAOList(
      @JsonProperty(required = true, value = "errors") List<MobiquityErrorCodeDAO> errorCodeDAOList) {
    this.errorCodeDAOList = errorCodeDAOList;
  }

  /**
   * Same property name as the constructor, so writing the object out and reading it back both use
   * "errors".
   */
  @JsonProperty("errors")
  public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
    return errorCodeDAOList;
  }
}
