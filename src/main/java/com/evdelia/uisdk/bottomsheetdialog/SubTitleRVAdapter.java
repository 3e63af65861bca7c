/*
 * Adapter that shows each SubTitleListData as a title and a subtitle in separate colors, the
 * dialog's title color and a subtitle list color. It is public, so callers can also hand it to
 * setAdapter; clicks follow the base holder, sending the tapped item to the item listener and then
 * closing the dialog.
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
 * Creates an rv list item view that applies title and sub title
 *
 */
public class SubTitleRVAdapter extends AbstractBaseBottomSheetAdapter<SubTitleListData, SubTitleRVAdapter.SubTitleViewHolder> {

    /**
     * Constructor for the class
     * @param list {@link List<SubTitleListData>}
     */
    public SubTitleRVAdapter(List<SubTitleListData> list) {
        super(list);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public SubTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but not attached; RecyclerView
        // attaches it.
        return new SubTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sub_title, parent, false));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(@NonNull SubTitleViewHolder holder, int position) {
        SubTitleListData listItemData = mList.get(position);
        // The title shares the color of the dialog's own default title, unlike the other adapters,
        // which use the list color.
        holder.mTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title_bottom_sheet_color));
        holder.mSubTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.sub_title_bottom_sheet_list_color));
        holder.mTitle.setText(listItemData.getTitle());
        holder.mSubTitle.setText(listItemData.getSubTitle());
    }

    /**
     * ViewHolder class
     */
    class SubTitleViewHolder extends AbstractBaseBottomSheetAdapter.BaseBottomSheetViewHolder {

        private final TextView mTitle;
        private final TextView mSubTitle;

        public SubTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mSubTitle = itemView.findViewById(R.id.subTitle);
        }
    }

}
