/*
 * Adds a subtitle to ListItemData; the constructor takes the subtitle first and passes title and
 * detail up.
 */
package com.evdelia.uisdk.bottomsheetdialog;

public class SubTitleListData extends ListItemData {
    private String subTitle;


    public SubTitleListData(String subTitle, String title, String detail) {
        super(title, detail);
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
