package com.evdelia.uisdk.bottomsheetdialog;

/**
 * One row of a list bottom sheet: the title shown, and the detail that the row stands for (for
 * example a language row's language code).
 */
public class ListItemData {
    private String title;
    private String detail;

    public ListItemData(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    /** The value that the row stands for (its detail), which the language lists read as the row's id. */
    public String getId() {
        return detail;
    }
}
