/*
 * Root of the deserialized menu, holding the ordered list of sections read from the
 * hamburgerDetail key.
 */
package com.evdelia.menu.hamburgermenu.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class HamburgerMenuDataModel {
  private List<HamburgerMenuSectionModel> hamburgerDetail;

  @JsonProperty("hamburgerDetail")
  @NonNull
  public List<HamburgerMenuSectionModel> getHamburgerDetail() {
    // Wraps the list on each call; if it was never set, unmodifiableList throws
    // NullPointerException.
    return Collections.unmodifiableList(hamburgerDetail);
  }

  /**
   * Stores a read-only view rather than a copy, so later changes to the passed list stay visible;
   * null throws here.
   */
  public void setHamburgerDetail(final List<HamburgerMenuSectionModel> hamburgerDetails) {
    hamburgerDetail = Collections.unmodifiableList(hamburgerDetails);
  }
}
