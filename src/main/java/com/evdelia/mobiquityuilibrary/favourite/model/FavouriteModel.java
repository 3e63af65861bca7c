package com.evdelia.mobiquityuilibrary.favourite.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites or recents that a screen shows in its favourite strip (formbuildercore's
 * FavouriteAdapter binds one row for each entry).
 */
public class FavouriteModel {

    private List<FavouriteDetailsModel> managefavouriteList = new ArrayList<>();

    public List<FavouriteDetailsModel> getManagefavouriteList() {
        return managefavouriteList;
    }

    public void setManagefavouriteList(List<FavouriteDetailsModel> managefavouriteList) {
        this.managefavouriteList = managefavouriteList;
    }
}
