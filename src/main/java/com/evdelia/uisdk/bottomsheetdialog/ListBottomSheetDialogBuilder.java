package com.evdelia.uisdk.bottomsheetdialog;

import java.util.List;

/**
 * Builder for the list of the  BottomSheetDialog
 */
public class ListBottomSheetDialogBuilder<T> {

    /**
     * Adapter of the listview
     */
    private AbstractBaseBottomSheetAdapter mAdapter;

    /**
     * Listener for list view
     */
    private BottomSheetItemClickListener<T> mBottomSheetItemClickListener;

    /**
     * Bottom sheet dialog builder
     */
    private BottomSheetDialogBuilder mBottomSheetDialogBuilder;

    /**
     * Constructor
     *
     * @param builder {@link BottomSheetDialogBuilder}
     */
    ListBottomSheetDialogBuilder(BottomSheetDialogBuilder builder) {
        // Holds the shared builder by reference. Its values are read when build() creates the
        // dialog.
        this.mBottomSheetDialogBuilder = builder;
    }

    /**
     * @return {@link BottomSheetDialogBuilder}
     * To get Bottom sheet dialog builder
     */
    BottomSheetDialogBuilder getBottomSheetDialogBuilder() {
        return mBottomSheetDialogBuilder;
    }

    /**
     * @return {@link AbstractBaseBottomSheetAdapter}
     * To get Adapter
     */
    AbstractBaseBottomSheetAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * @return {@link BottomSheetItemClickListener}
     * To get Click listener
     */
    BottomSheetItemClickListener<T> getBottomSheetItemClickListener() {
        return mBottomSheetItemClickListener;
    }

    /**
     * To create list view with left and right align
     *
     * @param list {@link List<SubTitleListData>}
     * @return {@link ListBottomSheetDialogBuilder<T>}
     */
    public ListBottomSheetDialogBuilder<T> createLeftRightAlignIemAdapter(List<SubTitleListData> list) {
        // Each adapter setter replaces the previous one, so the last call before build() wins.
        mAdapter = new LeftRightAlignRVAdapter(list);
        return this;
    }

    /**
     * To create list with sub title
     *
     * @param list {@link List<SubTitleListData>}
     * @return {@link ListBottomSheetDialogBuilder<T>}
     */
    public ListBottomSheetDialogBuilder<T> createSubTitleAdapter(List<SubTitleListData> list) {
        mAdapter = new SubTitleRVAdapter(list);
        return this;
    }

    /**
     * To Set the adapter to list view
     *
     * @param adapter {@link AbstractBaseBottomSheetAdapter}
     * @return {@link ListBottomSheetDialogBuilder<T>}
     */
    public ListBottomSheetDialogBuilder<T> setAdapter(AbstractBaseBottomSheetAdapter adapter) {
        // The listener type T must match this adapter's item type, for example SubTitleListData
        // for the sub-title adapter. The raw type leaves this unchecked, and a mismatch fails at
        // click time with a ClassCastException.
        mAdapter = adapter;
        return this;
    }


    /**
     * To create list view with left align
     *
     * @param list {@link List<ListItemData>}
     * @return {@link ListBottomSheetDialogBuilder<T>}
     */
    public ListBottomSheetDialogBuilder<T> createLeftAlignIemAdapter(List<ListItemData> list) {
        mAdapter = new LeftAlignRVAdapter(list);
        return this;
    }

    /**
     * To set the click listener
     *
     * @param bottomSheetItemClickListener {@link BottomSheetItemClickListener}
     * @return {@link ListBottomSheetDialogBuilder<T>}
     */
    public ListBottomSheetDialogBuilder<T> setOnItemSelectListener(BottomSheetItemClickListener<T> bottomSheetItemClickListener) {
        // Optional. Without it, rows still close the sheet when clicked.
        this.mBottomSheetItemClickListener = bottomSheetItemClickListener;
        return this;
    }

    /**
     * To build the dialog
     *
     * @return {@link ListBottomSheetDialog<T>}
     */
    public ListBottomSheetDialog<T> build() {
        // An adapter must be set first, because the dialog wires it on show without a null check.
        return new ListBottomSheetDialog<>(this);
    }

}
