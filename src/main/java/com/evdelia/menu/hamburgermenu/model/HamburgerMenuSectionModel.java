/*
 * Describes one menu section as deserialized from JSON: a header with its name, image and icon
 * names, flags for a static header and a separator line, and the rows beneath it. Most setters
 * carry no annotation, and Jackson pairs each with the annotated getter of the same property name.
 * The row list is always handed out read-only and never as null.
 */
package com.evdelia.menu.hamburgermenu.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class HamburgerMenuSectionModel {
  private String headerName;
  private String headerImage;
  private String forwardIcon;
  private String upIcon;
  private String downIcon;
  /**
   * Primitive flags default to false when their keys are missing from the JSON.
   */
  private boolean isStaticHeader;
  private String description;
  private boolean lineSeparatorView;
  private List<HamburgerSectionRowModel> sectionRowDetails;

  @JsonProperty("headerName")
  @NonNull
  public String getHeaderName() {
    return headerName;
  }

  @JsonProperty("headerImage")
  public String getHeaderImage() {
    return headerImage;
  }

  @JsonProperty("forwardIcon")
  public String getForwardIcon() {
    return forwardIcon;
  }

  @JsonProperty("upIcon")
  public String getUpIcon() {
    return upIcon;
  }

  @JsonProperty("downIcon")
  public String getDownIcon() {
    return downIcon;
  }

  /**
   * The key is bound explicitly on both accessors because their names differ from each other: by
   * default Jackson would derive headerNameStatic and staticHeader, so getter and setter would not
   * share a property.
   */
  @JsonProperty("isStaticHeader")
  public boolean isHeaderNameStatic() {
    return isStaticHeader;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("lineSeparatorView")
  public boolean isLineSeparatorView() {
    return lineSeparatorView;
  }

  @JsonProperty("sectionRowDetails")
  public List<HamburgerSectionRowModel> getSectionRowDetails() {
    // A null field, possible when no setter has run, yields an empty list, so callers can iterate
    // without a null check.
    return sectionRowDetails == null ? Collections.<HamburgerSectionRowModel>emptyList() : Collections.unmodifiableList
        (sectionRowDetails);
  }

  /**
   * For example, Jackson matches setHeaderName to the headerName property that the getter's
   * annotation names.
   */
  public void setHeaderName(String headerName) {
    this.headerName = headerName;
  }

  public void setHeaderImage(String headerImage) {
    this.headerImage = headerImage;
  }

  public void setForwardIcon(String forwardIcon) {
    this.forwardIcon = forwardIcon;
  }

  public void setUpIcon(String upIcon) {
    this.upIcon = upIcon;
  }

  public void setDownIcon(String downIcon) {
    this.downIcon = downIcon;
  }

  @JsonProperty("isStaticHeader")
  public void setStaticHeader(boolean staticHeader) {
    isStaticHeader = staticHeader;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLineSeparatorView(boolean lineSeparatorView) {
    this.lineSeparatorView = lineSeparatorView;
  }

  public void setSectionRowDetails(List<HamburgerSectionRowModel> sectionRowDetails) {
    // Null becomes an empty list; otherwise a read-only view over the caller's list is stored, not
    // a copy.
    if(sectionRowDetails == null) {
      this.sectionRowDetails = Collections.emptyList();
    } else {
      this.sectionRowDetails = Collections.unmodifiableList(sectionRowDetails);
    }
  }
}
