package com.evdelia.uisdk.bottomsheetdialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.DimenRes;
import androidx.annotation.StyleRes;

import com.evdelia.uisdk.R;

/**
 * Builder for the  BottomSheetDialog
 */
public class BottomSheetDialogBuilder<T> {

    /**
     * Bottom sheet's title
     */
    private String mTitle;

    /**
     * Context
     */
    private Context mContext;

    /**
     * Title visibility
     */
    private int mTitleVisibility = 0;

    /**
     * Title Center align
     */
    private boolean titleCenter = false;

    /**
     * Cross button visibility
     */
    private int mCrossButtonVisibility = 0;

    /**
     * divider visibility
     */
    private int mDividerVisibility = 0;

    /**
     * Title style
     */
    private int mTitleStyle;

    /**
     * dialog max height
     */
    private int mMaxHeight;

    /**
     * Close button icon
     */
    private int mCloseButtonDrawable;

    /**
     * dialog Style
     */
    private int mDialogStyle = R.style.BottomSheetDialogTheme;

    /**
     * On dismiss listener
     */
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * Constructor
     *
     * @param context {@link Context}
     * @param title   {@link String}
     */
    public BottomSheetDialogBuilder(Context context, String title) {
        // Context and title are required up front. Every other option has a default, and 0 means
        // unset.
        this.mContext = context;
        this.mTitle = title;
    }

    /**
     * @return {@link Context}
     */
    Context getContext() {
        return mContext;
    }

    /**
     * @return {@link String}
     */
    String getTitle() {
        return mTitle;
    }


    /**
     * @return {@link android.content.DialogInterface.OnDismissListener}
     */
    DialogInterface.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    /**
     * @return {@link int}
     */
    int getTitleVisibility() {
        return mTitleVisibility;
    }

    /**
     * @return {@link int}
     */
    int getCrossButtonVisibility() {
        return mCrossButtonVisibility;
    }

    /**
     * @return {@link int}
     */
    public int getDividerVisibility() {
        return mDividerVisibility;
    }

    /**
     * @return {@link int}
     */
    int getTitleStyle() {
        return mTitleStyle;
    }

    /**
     * @return {@link boolean}
     */
    boolean getTitleCenter() {
        return titleCenter;
    }

    /**
     * @return {@link int}
     */
    int getCloseButtonDrawable() {
        return mCloseButtonDrawable;
    }

    /**
     * @return {@link int}
     */
    int getMaxHeight() {
        return mMaxHeight;
    }

    /**
     * @return {@link int}
     */
    int getDialogStyle() {
        return mDialogStyle;
    }

    /**
     * To set the on disMiss Listener
     *
     * @param onDismissListener {@link android.content.DialogInterface.OnDismissListener}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setOndisMissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

    /**
     * To set the setTitleVisibility
     *
     * @param visibility {@link View}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setTitleVisibility(int visibility) {
        // Use a View visibility constant. View.VISIBLE (0, the default) lets setTitleCenter pick
        // the title view, and other values reach only the left title.
        this.mTitleVisibility = visibility;
        return this;
    }

    /**
     * To set the cross button should be visible or not
     *
     * @param visibility {@link View}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setCrossButtonVisibility(int visibility) {
        // Applied as is to the cross button. The default 0 is View.VISIBLE.
        this.mCrossButtonVisibility = visibility;
        return this;
    }

    /**
     * To set the style of tittle
     *
     * @param style {@link int}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setTitleStyle(int style) {
        // A text appearance style resource. 0 keeps the default title color instead.
        this.mTitleStyle = style;
        return this;
    }

    /**
     * To set the cross button image
     *
     * @param resId {@link int}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setCloseButtonDrawable(int resId) {
        // A drawable resource id. 0 keeps the layout's icon.
        this.mCloseButtonDrawable = resId;
        return this;
    }

    /**
     * To set the divider should be visible or not
     *
     * @param visibility {@link int}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setDividerVisibility(int visibility) {
        this.mDividerVisibility = visibility;
        return this;
    }

    /**
     * To set the max height of the dialog
     *
     * @param resId {@link int}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setMaxHeight(@DimenRes int resId) {
        // A dimension resource id, not pixels. The dialog applies it as the sheet's peek height,
        // and 0 skips it.
        this.mMaxHeight = resId;
        return this;
    }

    /**
     * To set the dialog style
     *
     * @param resId {@link int}
     * @return {@link BottomSheetDialogBuilder<T>}
     */
    public BottomSheetDialogBuilder<T> setDialogStyle(@StyleRes int resId) {
        // Passed to the BottomSheetDialog constructor, so it must be set before build(). Defaults
        // to BottomSheetDialogTheme.
        this.mDialogStyle = resId;
        return this;
    }

    /**
     * To get the list dialog builder
     *
     * @return {@link ListBottomSheetDialogBuilder<T>}
     */
    public ListBottomSheetDialogBuilder<T> buildListBottomSheetDialog() {
        // The sub-builder keeps this builder by reference, and the dialog copies its values in its
        // constructor, so setters called here before build() still take effect.
        return new ListBottomSheetDialogBuilder<>(this);
    }

    /**
     * To get the custom view dialog builder
     *
     * @return {@link ViewBottomSheetDialogBuilder}
     */
    public ViewBottomSheetDialogBuilder buildCustomViewBottomSheetDialog() {
        return new ViewBottomSheetDialogBuilder(this);
    }

    /**
     * To set the title center
     *
     * @param titleCenter flag
     */
    public BottomSheetDialogBuilder<T> setTitleCenter(boolean titleCenter) {
        // Only used while title visibility is View.VISIBLE.
        this.titleCenter = titleCenter;
        return this;
    }

}
