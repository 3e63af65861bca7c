/*
 * Wraps a content view supplied by a subclass in a shared bottom-sheet layout that has a title, a
 * close button and a divider, configured from a BottomSheetDialogBuilder. The constructor copies
 * the builder's settings, so later changes to the builder are not seen. Each show() call rebuilds
 * the layout through createCustomBottomSheetView. That method, which subclasses may extend, asks
 * getContainerView for the content and then applies the optional peek height.
 */
package com.evdelia.ahlibankuisdk.bottomsheet;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdelia.ahlibankuisdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class AbstractBottomSheetView<T> extends BottomSheetDialog {

    private String bottomSheetTitle;
    private int bottomSheetTextStyle;
    private DialogInterface.OnDismissListener onDismissListener;
    private int mDividerVisibility;
    private int mMaxHeight;
    private int crossButtonImage;

    /**
     * Zero in the int settings means unset: no title style, the default close icon and no peek
     * height. The builder's default divider value 0 equals View.VISIBLE.
     */
    AbstractBottomSheetView(BottomSheetDialogBuilder<T> builder) {
        super(builder.getContext(), builder.getmDialogStyle());
        this.bottomSheetTitle = builder.getTitle();
        this.mMaxHeight = builder.getBottomSheetHeight();
        this.bottomSheetTextStyle = builder.getTitleStyle();
        this.mDividerVisibility = builder.getDividerVisibility();
        this.crossButtonImage = builder.getCrossButtonImage();
        this.onDismissListener = builder.getOnBottomSheetDismissListener();
    }

    @Override
    public void show() {
        createCustomBottomSheetView();
        super.show();
    }

    protected void createCustomBottomSheetView() {
        View bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_sheet, null);
        LinearLayout linearLayout = bottomSheetView.findViewById(R.id.containerView);
        View divider = bottomSheetView.findViewById(R.id.dividerView);
        View containerView = getContainerView();
        // A view can have only one parent. On a second show() the content still sits in the
        // previously inflated layout, and addView would throw without this removal.
        if (containerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) containerView.getParent()).removeView(containerView);
        }
        linearLayout.addView(containerView);

        ImageView crossButton = bottomSheetView.findViewById(R.id.cross_button);
        TextView titleText = bottomSheetView.findViewById(R.id.title);
        // The listener field is called only from this tap, not through setOnDismissListener, so
        // back presses or outside taps dismiss without notifying it.
        crossButton.setOnClickListener(v -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
            dismiss();
        });
        titleText.setText(bottomSheetTitle);
        if(bottomSheetTextStyle != 0) {
            titleText.setTextAppearance(getContext(), bottomSheetTextStyle);
        }

        if (this.crossButtonImage != 0) {
            crossButton.setImageResource(this.crossButtonImage);
        }

        // Only GONE hides the divider; INVISIBLE or any other value leaves it shown.
        if (mDividerVisibility == View.GONE) {
            divider.setVisibility(View.GONE);
        }

        setContentView(bottomSheetView);
        setMaxHeight();
    }

    /**
     * mMaxHeight is a dimension resource id, not pixels, and it becomes the collapsed peek height.
     * This must run after setContentView so the sheet container exists to be looked up.
     */
    private void setMaxHeight() {
        if (mMaxHeight == 0) {
            return;
        }
        FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior offsetBottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
        final int BOTTOM_SHEET_HEIGHT = getContext().getResources().getDimensionPixelOffset(mMaxHeight);
        offsetBottomSheetBehaviour.setPeekHeight(BOTTOM_SHEET_HEIGHT);
    }

    protected abstract View getContainerView();
}
