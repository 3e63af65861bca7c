/*
 * Label and icon Drawable for one list item, set only in the constructor and only read afterward.
 */
package com.evdelia.uisdk.bottomsheetdialog;

import android.graphics.drawable.Drawable;

public class RadioButtonListData {
    private String itemLabel;
    private Drawable itemIcon;

    public RadioButtonListData(String itemLabel, Drawable itemIcon) {
        this.itemLabel = itemLabel;
        this.itemIcon = itemIcon;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public Drawable getItemIcon() {
        return itemIcon;
    }
}
