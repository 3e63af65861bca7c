/*
 * Adapter that shows each ListItemData as one left-aligned title row; clicks go through the base
 * holder's callData, which passes the tapped item to the item listener and then closes the dialog.
 */
package com.evdelia.uisdk.bottomsheetdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evdelia.uisdk.R;

import java.util.List;

/**
 * Customized BottomSheet List
 */
class LeftAlignRVAdapter extends AbstractBaseBottomSheetAdapter<ListItemData, LeftAlignRVAdapter.BottomSheetViewHolder> {

    public LeftAlignRVAdapter(List<ListItemData> list) {
        super(list);
    }

    @NonNull
    @Override
    public BottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomSheetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_left_align, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetViewHolder holder, int position) {
        // The text color is set on every bind, since recycled rows are bound again.
        ListItemData listItemData = mList.get(position);
        holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bottom_sheet_list_color));
        holder.tvTitle.setText(listItemData.getTitle());
    }

    /**
     * Viewholder of the class
     */
    protected class BottomSheetViewHolder extends AbstractBaseBottomSheetAdapter.BaseBottomSheetViewHolder {

        private final TextView tvTitle;

        public BottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            // Replaces the click listener set by the base constructor with one that makes the same
            // callData call.
            itemView.setOnClickListener(v -> {
                callData();
            });
        }
    }
}
