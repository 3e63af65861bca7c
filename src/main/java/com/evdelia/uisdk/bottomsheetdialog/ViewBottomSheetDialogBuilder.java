package com.evdelia.uisdk.bottomsheetdialog;

import android.view.View;

/**
 * Builder for the View of the  BottomSheetDialog
 */
public class ViewBottomSheetDialogBuilder {

    /**
     * View of the bottom sheet builder
     */
    private View mView;

    /**
     * Bottom sheet dialog builder
     */
    private BottomSheetDialogBuilder mBottomSheetDialogBuilder;

    /**
     * Constructor of the class
     *
     * @param builder {@link BottomSheetDialogBuilder}
     */
    ViewBottomSheetDialogBuilder(BottomSheetDialogBuilder builder) {
        // Holds the shared builder by reference. Its values are read when build() creates the
        // dialog.
        this.mBottomSheetDialogBuilder = builder;
    }

    /**
     * Get the template dialog builder
     *
     * @return {@link BottomSheetDialogBuilder}
     */
    BottomSheetDialogBuilder getBottomSheetDialogBuilder() {
        return mBottomSheetDialogBuilder;
    }

    /**
     * Get the view
     *
     * @return {@link View}
     */
    View getView() {
        return mView;
    }

    /**
     * Set a View
     *
     * @param view {@link View}
     * @return {@link ViewBottomSheetDialogBuilder}
     */
    public ViewBottomSheetDialogBuilder setView(View view) {
        // Required before build(). The dialog adds this view to its layout on show.
        this.mView = view;
        return this;
    }

    /**
     * To build the default template dialog
     *
     * @return {@link ViewBottomSheetDialog}
     */
    public ViewBottomSheetDialog build() {
        return new ViewBottomSheetDialog(this);
    }

}
