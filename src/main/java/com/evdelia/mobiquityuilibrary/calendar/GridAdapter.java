/*
 * Binds a list of strings to calendar grid cells and keeps one cell highlighted as the selection.
 * getView inflates or reuses a cell, paints it as selected or unselected by comparing its position
 * with selectedPosition, and attaches a click handler. A click unpaints the previously highlighted
 * holder, highlights the tapped one, stores the new position and reports it to the listener, so
 * selectedPosition and currentSelection are updated together.
 */
package com.evdelia.mobiquityuilibrary.calendar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdelia.mobiquityuilibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for calendar grid options with a single highlighted selection.
 */
public class GridAdapter implements ListAdapter {

    private Context context;
    private List<String> items;
    /**
     * Index of the highlighted cell; a value outside 0..count-1 leaves every cell unselected until
     * the first click.
     */
    private int selectedPosition;
    private int selectionColor;
    /**
     * Holder last painted as selected, which resetView unpaints; null until a selected cell is
     * bound or clicked.
     */
    private ViewHolder currentSelection;
    private GridItemSelectedListener gridItemSelectedListener;

    public GridAdapter(Context context, List<String> items, int selectedPosition, int selectionColor, GridItemSelectedListener gridItemSelectedListener) {
        this.context = context;
        // A null list gives an empty grid rather than a failure in getCount; a non-null list is
        // wrapped so the adapter cannot modify it.
        if (items != null) {
            this.items = Collections.unmodifiableList(items);
        } else {
            this.items = new ArrayList<>();
        }

        this.selectedPosition = selectedPosition;
        this.selectionColor = selectionColor;
        this.gridItemSelectedListener = gridItemSelectedListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View optionView;
        final ViewHolder holder;
        // With no recycled view, inflate a cell and keep its holder in the tag so later calls can
        // reuse it without another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            optionView = layoutInflater.inflate(R.layout.calendar_item_grid_options, viewGroup, false);
            holder.option = optionView.findViewById(R.id.calendarItem);
            holder.option.setId(position);
            optionView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            optionView = convertView;
        }
        // Colors are always reapplied from selectedPosition, so a recycled cell never keeps the
        // colors of the position it showed before.
        if (position == selectedPosition) {
            currentSelection = holder;
            highlightView(holder.option);
        } else {
            holder.option.getBackground().setColorFilter(context.getResources().getColor(R.color.calendar_grid_transparent), PorterDuff.Mode.SRC_IN);
            holder.option.setTextColor(context.getResources().getColor(R.color.calendar_date_text_color));
        }
        holder.option.setText(items.get(position));
        /*
         * Changes view to set new selection
         * @param view
         */
        holder.option.setOnClickListener(view -> {
            // For example, with cell 2 selected, tapping cell 5 whitens cell 2, highlights cell 5,
            // sets selectedPosition to 5 and calls onItemSelected(5).
            resetView();
            highlightView(holder.option);
            currentSelection = holder;
            selectedPosition = position;
            if (gridItemSelectedListener != null) {
                gridItemSelectedListener.onItemSelected(position);
            }
        });
        return optionView;
    }

    @Override
    public int getViewTypeCount() {
        // list views reject a view type count below 1
        return Math.max(1, items.size());
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Observers are not kept, so data change notifications reach no one; cells refresh only when
     * getView binds them again.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every row reports disabled, so selection goes through each cell's own click listener instead
     * of the list's item clicks.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    /**
     * SRC_IN replaces the background's colors with selectionColor while keeping its shape.
     */
    private void highlightView(TextView view) {
        view.getBackground().setColorFilter(selectionColor, PorterDuff.Mode.SRC_IN);
        view.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Does nothing before any selection exists; the white tint it applies differs from the
     * transparent tint used when an unselected cell is bound.
     */
    private void resetView() {
        if (currentSelection != null) {
            currentSelection.option.getBackground().setColorFilter(context.getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN);
            currentSelection.option.setTextColor(context.getResources().getColor(R.color.calender_default_text));
        }
    }

    public interface GridItemSelectedListener {
        void onItemSelected(int position);
    }

    private static class ViewHolder {
        private TextView option;
    }
}
