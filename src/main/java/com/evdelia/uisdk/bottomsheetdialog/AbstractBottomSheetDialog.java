/*
 * Builds the shared frame of a bottom sheet (title row, close button, divider and a container
 * holding the view from getContainerView). The constructor copies the builder's settings; nothing
 * is inflated until show calls initView, which builds the frame, inserts the subclass view,
 * applies the title, icon and visibility settings, then caps the peek height. For the style, icon
 * and height settings, 0 means unset.
 */
package com.evdelia.uisdk.bottomsheetdialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdelia.uisdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Templates for the bottom sheet dialog
 */
abstract class AbstractBottomSheetDialog<T> extends BottomSheetDialog {

    /**
     * Sentinel for unset resource ids; it also equals View.VISIBLE, so a title visibility of 0
     * takes the alignment branch in initView.
     */
    private static final int STYLE_INITIAL_VALUE = 0;
    /**
     * Title of the bottom sheet
     */
    private String mTitle;
    /**
     * Maximum height of the bottom sheet
     */
    private int mMaxHeight;
    /**
     * Title visibility
     */
    private int mTitleVisibility;
    /**
     * Cross button visibility
     */
    private int mCrossButtonVisibility;
    /**
     * Title style
     */
    private int mTitleStyle;
    /**
     * Close button icon
     */
    private int mCloseButtonDrawable;

    /**
     * dalog listiner
     */
    protected DialogInterface.OnDismissListener mOnDismissListener;

    /***
     * divider visibility
     */
    private int mDividerVisibility;

    /**
     * When the title is visible, true shows the centered title view and hides the left one.
     */
    private boolean centerAlign;

    /**
     * Constructor for the class
     *
     * @param builder {@link BottomSheetDialogBuilder}
     */
    AbstractBottomSheetDialog(BottomSheetDialogBuilder<T> builder) {
        super(builder.getContext(), builder.getDialogStyle());
        mTitle = builder.getTitle();
        mMaxHeight = builder.getMaxHeight();
        mOnDismissListener = builder.getOnDismissListener();
        mTitleVisibility = builder.getTitleVisibility();
        mCrossButtonVisibility = builder.getCrossButtonVisibility();
        mTitleStyle = builder.getTitleStyle();
        mCloseButtonDrawable = builder.getCloseButtonDrawable();
        mDividerVisibility = builder.getDividerVisibility();
        centerAlign = builder.getTitleCenter();

    }

    /**
     * Initialize the UI
     *
     */
    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog, null);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        View dividerView = view.findViewById(R.id.dividerView);
        View containerView = getContainerView();
        llContainer.addView(containerView);
        ImageView cancelButton = view.findViewById(R.id.cross_button);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView titleCenterTextView = view.findViewById(R.id.titleCenter);
        // The dismiss listener is called directly before dismiss(); this class does not register
        // it on the dialog, so it runs for the close button only.
        cancelButton.setOnClickListener(view1 -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(this);
            }
            dismiss();
        });
        titleTextView.setText(mTitle);
        titleCenterTextView.setText(mTitle);
        setContentView(view);
        // Zero keeps the icon defined in the layout.
        if (mCloseButtonDrawable != STYLE_INITIAL_VALUE)
            cancelButton.setImageResource(mCloseButtonDrawable);
        // Without a style only the text color is set, to the default title color; a style replaces
        // both text appearances.
        if (mTitleStyle != STYLE_INITIAL_VALUE) {
            titleTextView.setTextAppearance(getContext(), mTitleStyle);
            titleCenterTextView.setTextAppearance(getContext(), mTitleStyle);
        } else {
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_bottom_sheet_color));
            titleCenterTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_bottom_sheet_color));
        }

       // Example: with the builder default 0 and centerAlign true, the left title is GONE and the
       // centered one VISIBLE; with View.GONE, only the left title view changes.
       if (mTitleVisibility == STYLE_INITIAL_VALUE) {
            if (centerAlign) {
                titleTextView.setVisibility(View.GONE);
                titleCenterTextView.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleCenterTextView.setVisibility(View.GONE);
            }
        } else {
            titleTextView.setVisibility(mTitleVisibility);
        }
        // Runs after setContentView, since it looks up the Material bottom sheet container the
        // dialog builds around the content.
        setMaxHeight();
        cancelButton.setVisibility(mCrossButtonVisibility);
        dividerView.setVisibility(mDividerVisibility);
    }

    /**
     * Template method to get the view that would be inserted inside the bottomsheet
     *
     * @return {@link View}
     */
    protected abstract View getContainerView();

    /**
     * set the max height of the bottom sheet
     */
    private void setMaxHeight() {
        // The value is a dimension resource id, not pixels; 0 leaves the default peek height.
        if (mMaxHeight == STYLE_INITIAL_VALUE) return;
        BottomSheetBehavior behavior = BottomSheetBehavior
                .from((FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet));
        behavior.setPeekHeight(getContext().getResources().getDimensionPixelOffset(mMaxHeight));
    }

    /**
     * show method
     */
    @Override
    public void show() {
        // initView runs on every show, inflating a fresh frame before the dialog appears.
        initView();
        super.show();
    }
}
