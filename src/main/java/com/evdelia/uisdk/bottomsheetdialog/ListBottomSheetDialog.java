package com.evdelia.uisdk.bottomsheetdialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class to create dialog window with list inside
 * Template object to give object data
 */
public class ListBottomSheetDialog<T> extends AbstractBottomSheetDialog implements CloseBottomSheetDialog {

    /**
     * Adapter for the bottomsheet list
     */
    private AbstractBaseBottomSheetAdapter mAdapter;

    /**
     * Click listener for the bottomsheet list
     */
    private BottomSheetItemClickListener<T> mBottomSheetItemClickListener;

    /**
     * Constructor for the ListBottomSheetDialog<T> class
     *
     * @param builder {@link ListBottomSheetDialogBuilder<T>}
     */
    ListBottomSheetDialog(ListBottomSheetDialogBuilder<T> builder) {
        super(builder.getBottomSheetDialogBuilder());
        mAdapter = builder.getAdapter();
        mBottomSheetItemClickListener = builder.getBottomSheetItemClickListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View getContainerView() {
        // Each show builds a new RecyclerView around the same adapter.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initView() {
        super.initView();
        // Runs on every show. The builder's listener, even when null, replaces any listener set on
        // the adapter directly.
        mAdapter.setCloseBottomSheetDialog(this);
        mAdapter.setBottomSheetItemClickListener(mBottomSheetItemClickListener);
    }

    /**
     * Close the bottom sheet
     */
    @Override
    public void closeDialog() {
        // Closing after a row click goes through dismiss() only, so the builder's dismiss listener
        // is not called.
        dismiss();
    }
}
