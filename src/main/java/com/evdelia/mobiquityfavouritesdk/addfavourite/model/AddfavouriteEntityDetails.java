package com.evdelia.mobiquityfavouritesdk.addfavourite.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A biller or counter that a favourite or recent bill payment names: its id, name and logo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddfavouriteEntityDetails {
    private String id;
    private String name;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
