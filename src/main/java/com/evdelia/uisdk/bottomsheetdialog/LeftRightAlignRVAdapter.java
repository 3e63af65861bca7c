/*
 * Adapter that shows each SubTitleListData as a row with its title on the left and its subtitle on
 * the right, both in the list color. Row clicks use the listener set in the base holder
 * constructor, so the tapped item reaches the item listener and the dialog closes.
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
class LeftRightAlignRVAdapter extends AbstractBaseBottomSheetAdapter<SubTitleListData, LeftRightAlignRVAdapter.LeftRightAlignViewHolder> {

    public LeftRightAlignRVAdapter(List<SubTitleListData> list) {
        super(list);
    }

    /**
     * Each holder gets a fresh row inflated with the parent's layout params but not attached;
     * RecyclerView attaches it.
     */
    @NonNull
    @Override
    public LeftRightAlignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeftRightAlignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_left_right_align, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeftRightAlignViewHolder holder, int position) {
        SubTitleListData listItemData = mList.get(position);
        holder.leftTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bottom_sheet_list_color));
        holder.rightTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bottom_sheet_list_color));
        // The left view gets the inherited title and the right view the subtitle.
        holder.leftTitle.setText(listItemData.getTitle());
        holder.rightTitle.setText(listItemData.getSubTitle());
    }

    /**
     * Viewholder of the class
     */
    class LeftRightAlignViewHolder extends AbstractBaseBottomSheetAdapter.BaseBottomSheetViewHolder {

        private final TextView leftTitle;
        private final TextView rightTitle;

        public LeftRightAlignViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding avoids repeated findViewById calls.
            leftTitle = itemView.findViewById(R.id.leftTitle);
            rightTitle = itemView.findViewById(R.id.rightTitle);
        }
    }
}
