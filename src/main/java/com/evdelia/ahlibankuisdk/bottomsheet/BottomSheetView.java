/*
 * Concrete bottom sheet whose content is the view supplied by BottomSheetContentViewBuilder, and
 * which opens fully expanded.
 */
package com.evdelia.ahlibankuisdk.bottomsheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetView extends AbstractBottomSheetView {
    private View mView;

    public BottomSheetView(@NonNull BottomSheetContentViewBuilder builder) {
        super(builder.getBottomSheetDialogBuilder());
        this.mView = builder.getCustomBottomSheetView();
    }

    @Override
    protected void createCustomBottomSheetView() {
        super.createCustomBottomSheetView();
        // Runs on each show() before super.show(), so the listener is in place when the dialog
        // appears. It replaces any show listener set earlier and expands the sheet past the
        // configured peek height.
        setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    protected View getContainerView() {
        return mView;
    }

}
