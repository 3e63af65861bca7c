package com.evdelia.uisdk.bottomsheetdialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Abstract class for Customized bottom sheet list
 *
 * @param <T>
 * @param <V>
 */
public abstract class AbstractBaseBottomSheetAdapter<T, V extends AbstractBaseBottomSheetAdapter.BaseBottomSheetViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * BottomSheetList List data
     */
    protected List<T> mList;

    /**
     * Click listener of the bottom sheet list
     */
    private BottomSheetItemClickListener<T> mBottomSheetItemClickListener;

    /**
     * Set by ListBottomSheetDialog in initView. Every row click calls it after the item listener.
     */
    private CloseBottomSheetDialog mCloseBottomSheetDialog;

    /**
     * Constructor
     *
     * @param list {@link List} Template list
     */
    public AbstractBaseBottomSheetAdapter(List<T> list) {
        // The list is kept by reference, so changes to it appear on the next bind or notify call.
        this.mList = list;
    }

    /**
     * Show the count of the adapter items
     *
     * @return total item size
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * set click listener the bottom sheet list
     *
     * @param bottomSheetItemClickListener {@link BottomSheetItemClickListener<T>}
     */
    public void setBottomSheetItemClickListener(BottomSheetItemClickListener<T> bottomSheetItemClickListener) {
        this.mBottomSheetItemClickListener = bottomSheetItemClickListener;
    }

    /**
     * Set the callback that dismisses the bottom sheet
     *
     * @param closeBottomSheetDialog {@link CloseBottomSheetDialog}
     */
    void setCloseBottomSheetDialog(CloseBottomSheetDialog closeBottomSheetDialog) {
        this.mCloseBottomSheetDialog = closeBottomSheetDialog;
    }

    /**
     * Viewholder of the bottom sheet
     */
    public class BaseBottomSheetViewHolder extends RecyclerView.ViewHolder {

        protected BaseBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            // Subclass holders may replace this listener. The base one routes every row click
            // through callData.
            itemView.setOnClickListener(view -> callData());
        }

        /**
         * Reports the item at the holder's current adapter position, then always closes the sheet,
         * even when no item listener is set.
         */
        public void callData() {
            if (mBottomSheetItemClickListener != null)
                mBottomSheetItemClickListener.onItemClick(mList.get(getAdapterPosition()));
            mCloseBottomSheetDialog.closeDialog();
        }
    }
}
