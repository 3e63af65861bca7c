/*
 * Second builder step: pairs the dialog settings from BottomSheetDialogBuilder with the caller's
 * content view and builds a BottomSheetView from both.
 */
package com.evdelia.ahlibankuisdk.bottomsheet;

import android.view.View;

public class BottomSheetContentViewBuilder {
    private View customBottomSheetView;
    private BottomSheetDialogBuilder bottomSheetDialogBuilder;

    BottomSheetContentViewBuilder(BottomSheetDialogBuilder bottomSheetDialogBuilder) {
        this.bottomSheetDialogBuilder = bottomSheetDialogBuilder;
    }

    BottomSheetDialogBuilder getBottomSheetDialogBuilder() {
        return bottomSheetDialogBuilder;
    }

    public BottomSheetContentViewBuilder setBottomSheetDialogBuilder(BottomSheetDialogBuilder bottomSheetDialogBuilder) {
        this.bottomSheetDialogBuilder = bottomSheetDialogBuilder;
        return this;
    }

    public View getCustomBottomSheetView() {
        return customBottomSheetView;
    }

    public BottomSheetContentViewBuilder setCustomBottomSheetView(View customBottomSheetView) {
        this.customBottomSheetView = customBottomSheetView;
        return this;
    }

    /**
     * The content view must be set before show() is called on the result, because the dialog reads
     * its parent and adds it to the layout. Each build() returns a new dialog.
     */
    public BottomSheetView build() {
        return new BottomSheetView(this);
    }
}
