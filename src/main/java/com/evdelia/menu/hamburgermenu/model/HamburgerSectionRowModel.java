/*
 * One row inside a menu section: a required display name plus optional image and forward-icon
 * names, read from JSON keys of the same names.
 */
package com.evdelia.menu.hamburgermenu.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HamburgerSectionRowModel {
  private String rowName;
  private String rowImage;
  private String forwardIcon;

  @JsonProperty("rowName")
  @NonNull
  public String getRowName() {
    return rowName;
  }

  @JsonProperty("rowImage")
  public String getRowImage() {
    return rowImage;
  }

  @JsonProperty("forwardIcon")
  public String getForwardIcon() {
    return forwardIcon;
  }

  /**
   * These setters are unannotated; Jackson matches them by name to the properties the getters
   * declare, so setRowName fills rowName.
   */
  public void setRowName(final String rowName) {
    this.rowName = rowName;
  }

  public void setRowImage(final String rowImage) {
    this.rowImage = rowImage;
  }

  public void setForwardIcon(final String forwardIcon) {
    this.forwardIcon = forwardIcon;
  }
}
