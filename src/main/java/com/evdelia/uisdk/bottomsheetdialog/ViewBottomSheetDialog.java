package com.evdelia.uisdk.bottomsheetdialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Class to create dialog window with a custom view inside
 */
public class ViewBottomSheetDialog extends AbstractBottomSheetDialog {

    /**
     * View to show inside the bottom sheet
     */
    private View mView;

    /**
     * Constructor for the class
     *
     * @param builder {@link ViewBottomSheetDialogBuilder}
     */
    ViewBottomSheetDialog(ViewBottomSheetDialogBuilder builder) {
        super(builder.getBottomSheetDialogBuilder());
        mView = builder.getView();
    }

    /**
     * Get the View to show inside the bottom sheet
     * @return {@link View}
     */
    @Override
    protected View getContainerView() {
        return mView;
    }

    /**
     * Initializes the UI
     */
    @Override
    protected void initView() {
        super.initView();
        // show() calls initView before super.show(), so this listener is registered in time to
        // fire for the same show. It expands the sheet fully instead of stopping at the peek
        // height.
        setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            // R here is the Material library's, which defines design_bottom_sheet.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
