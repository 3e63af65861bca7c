package com.evdelia.uisdk.bottomsheetdialog;

/**
 * Item click listener interface
 */
public interface BottomSheetItemClickListener<T> {

    /**
     * Click event
     * @param data {@link T}
     */
    void onItemClick(T data);
}
