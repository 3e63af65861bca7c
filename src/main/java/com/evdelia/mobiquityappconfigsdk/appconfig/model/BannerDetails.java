/*
 * Holds banner lists per language, bound from the JSON keys "en" and "ar". Either list may be null
 * when its key is missing, as the @Nullable marks show.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BannerDetails {
    @Nullable
    private List<Banner> bannerListEn;
    @Nullable
    private List<Banner> bannerListAr;

    @JsonProperty("en")
    @Nullable
    public List<Banner> getBannerListEn() {
        return bannerListEn;
    }

    @JsonProperty("en")
    public void setBannerListEn(List<Banner> bannerListEn) {
        this.bannerListEn = bannerListEn;
    }

    @JsonProperty("ar")
    @Nullable
    public List<Banner> getBannerListAr() {
        return bannerListAr;
    }

    @JsonProperty("ar")
    public void setBannerListAr(List<Banner> bannerListAr) {
        this.bannerListAr = bannerListAr;
    }
}
