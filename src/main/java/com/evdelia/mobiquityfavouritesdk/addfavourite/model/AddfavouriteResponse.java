/*
 * Extends the add-favourite request model with a favoriteId and a list of MobiquityErrorCodeDAO
 * entries, so a response carries every request field plus these two. It is validated through the
 * same factory, which checks the inherited request rules before this class's own.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite.model;

import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = FavouriteoperationValidatorFactory.class)

public class AddfavouriteResponse extends AddfavouriteRequest {
    private String favoriteId;
    /**
     * ErrorCodes DAO
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    @JsonProperty("favoriteId")
    public String getFavoriteId() {
        return favoriteId;
    }

    @JsonProperty("favoriteId")
    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Replaces the whole list, including with null, which the validator's nullable check accepts.
     */
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }
}
