/*
 * Collects the settings for a bottom-sheet dialog through chained setters, then hands itself to a
 * BottomSheetContentViewBuilder, whose build() passes it to the AbstractBottomSheetView
 * constructor. Only the context and title are taken by the constructor. The dialog theme defaults
 * to BottomSheetDialogTheme, and every other int setting defaults to 0.
 */
package com.evdelia.ahlibankuisdk.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;

import com.evdelia.ahlibankuisdk.R;

public class BottomSheetDialogBuilder<T> {
    private Context context;
    private String title;
    private int mDialogStyle;
    private int titleStyle;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private int dividerVisibility;
    private int bottomSheetHeight;
    private int crossButtonImage;

    public Context getContext() {
        return context;
    }

    public BottomSheetDialogBuilder(Context context, String title) {
        this.mDialogStyle = R.style.BottomSheetDialogTheme;
        this.context = context;
        this.title = title;
    }

    public BottomSheetDialogBuilder<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BottomSheetDialogBuilder<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getmDialogStyle() {
        return mDialogStyle;
    }

    public BottomSheetDialogBuilder<T> setmDialogStyle(int mDialogStyle) {
        this.mDialogStyle = mDialogStyle;
        return this;
    }

    public int getTitleStyle() {
        return titleStyle;
    }

    /**
     * 0 keeps the title appearance from the layout; any other value is a text appearance style
     * resource.
     */
    public BottomSheetDialogBuilder<T> setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
        return this;
    }

    public int getCrossButtonImage() {
        return crossButtonImage;
    }

    /**
     * A drawable resource id for the close button; 0 keeps the layout's icon.
     */
    public BottomSheetDialogBuilder<T> setCrossButtonImage(int crossButtonImage) {
        this.crossButtonImage = crossButtonImage;
        return this;
    }

    DialogInterface.OnDismissListener getOnBottomSheetDismissListener() {
        return mOnDismissListener;
    }

    /**
     * Called only when the close button is tapped, before dismiss(); null means the tap just
     * dismisses.
     */
    public BottomSheetDialogBuilder<T> setOnBottomSheetDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

    /**
     * Passes this builder itself, so setters called before build() still take effect; once build()
     * runs, the dialog has copied the values.
     */
    public BottomSheetContentViewBuilder buildCustomViewBottomSheetDialog() {
        return new BottomSheetContentViewBuilder(this);
    }

    public int getDividerVisibility() {
        return dividerVisibility;
    }

    public BottomSheetDialogBuilder<T> setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
        return this;
    }

    public int getBottomSheetHeight() {
        return bottomSheetHeight;
    }

    /**
     * Takes a dimension resource id, which is resolved to pixels and used as the peek height; 0
     * leaves the sheet's default.
     */
    public BottomSheetDialogBuilder<T> setBottomSheetHeight(int bottomSheetHeight) {
        this.bottomSheetHeight = bottomSheetHeight;
        return this;
    }

}
