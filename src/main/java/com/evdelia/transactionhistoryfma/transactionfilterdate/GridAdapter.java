/*
 * Adapts a fixed list of strings to a GridView of tappable cells with a single highlighted choice,
 * as used for the month and year grids. The cell at the construction-time position is highlighted
 * when it is drawn, and its holder is recorded as the current selection. A tap clears the recorded
 * holder's highlight, highlights the tapped cell, records it and passes the 0-based position to
 * the optional listener. The data never changes, so observers are ignored. Every item reports as
 * disabled, which leaves selection to each TextView's own click listener.
 */
package com.evdelia.transactionhistoryfma.transactionfilterdate;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdelia.transactionhistoryfma.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridAdapter implements ListAdapter {

    private List<String> items;
    private Context context;
    private int selectedPosition, selectionColor;
    private ViewHolder currentSelection;
    private GridItemSelectedListener gridItemSelectedListener;

    public GridAdapter(Context context, List<String> items, int selectedPosition, int selectionColor, GridItemSelectedListener gridItemSelectedListener) {
        this.context = context;
        if (items != null) {
            // Wraps the caller's list as an unmodifiable view; a null list becomes empty, so
            // getCount returns 0.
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
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled cell reuses the holder stored in its tag rather than inflating and looking up
        // the view again.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_grid_options, parent, false);
            holder.option = (TextView) convertView.findViewById(R.id.option);
            holder.option.setId(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recording the holder here lets the first tap clear the preselected highlight.
        if (position == selectedPosition) {
            currentSelection = holder;
            highlightView(holder.option);
        }
        holder.option.setText(items.get(position));
        // A fresh listener is set on each bind, so a recycled view captures the position it is now
        // showing.
        holder.option.setOnClickListener(v -> {
            resetView();
            highlightView(holder.option);
            currentSelection = holder;
            if (gridItemSelectedListener != null) {
                gridItemSelectedListener.onItemSelected(position);
            }
        });
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * With every item disabled, the GridView's own item-click handling is not used; taps reach
     * only the TextView listener set in getView.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    private void highlightView(TextView textView) {
        // Tints the cell background with the selection colour using SRC_IN and turns the text
        // white.
        textView.getBackground().setColorFilter(selectionColor, PorterDuff.Mode.SRC_IN);
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void resetView() {
        // Nothing is highlighted yet, for example when the preselected cell has not been drawn, so
        // there is nothing to undo.
        if (currentSelection == null) {
            return;
        }
        // Restores the unselected look on the last recorded cell only: a white background tint and
        // the default text colour.
        currentSelection.option.getBackground().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        currentSelection.option.setTextColor(context.getResources().getColor(R.color.transactionhistorydate_default_text));
    }

    /**
     * Receives the 0-based index of the tapped item.
     */
    public interface GridItemSelectedListener {
        void onItemSelected(int position);
    }

    private static class ViewHolder {
        private TextView option;
    }
}
