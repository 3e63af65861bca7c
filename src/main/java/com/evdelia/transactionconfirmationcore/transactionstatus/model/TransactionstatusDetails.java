package com.evdelia.transactionconfirmationcore.transactionstatus.model;

import android.graphics.drawable.Drawable;

/**
 * One label and value row of the transaction status screen, with an optional image given as a
 * drawable or as a URL (loaded with detailsDefaultImage as its fallback).
 */
public class TransactionstatusDetails {
    private String detailsLabel = "";
    private String detailsValue = "";
    private Drawable detailsDrawable;
    private String datailsImageUrl = "";
    private int detailsDefaultImage;

    public String getDetailsLabel() {
        return detailsLabel;
    }

    public void setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
    }

    public String getDetailsValue() {
        return detailsValue;
    }

    public void setDetailsValue(String detailsValue) {
        this.detailsValue = detailsValue;
    }

    public Drawable getDetailsDrawable() {
        return detailsDrawable;
    }

    public void setDetailsDrawable(Drawable detailsDrawable) {
        this.detailsDrawable = detailsDrawable;
    }

    public String getDatailsImageUrl() {
        return datailsImageUrl;
    }

    public void setDatailsImageUrl(String datailsImageUrl) {
        this.datailsImageUrl = datailsImageUrl == null ? "" : datailsImageUrl;
    }

    public int getDetailsDefaultImage() {
        return detailsDefaultImage;
    }

    public void setDetailsDefaultImage(int detailsDefaultImage) {
        this.detailsDefaultImage = detailsDefaultImage;
    }
}
