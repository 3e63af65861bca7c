/*
 * Supplies strings to a searchable spinner, keeping two lists: a backup copy of the constructor
 * data that never changes afterwards, and the displayed list that every getter reads. Typing runs
 * StringFilter over the backup on the filter's worker thread, and publishResults copies the
 * matches into the displayed list and refreshes the spinner. getView, getSelectedView and
 * getNoSelectionView inflate a new view on every call, so no row view is reused. The last inflated
 * text view is kept so setSelectedItemTextColor can recolor it.
 */
package com.evdelia.uisdk.searchablespinner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evdelia.uisdk.R;

import gr.escsoft.michaelprimez.searchablespinner.interfaces.ISpinnerSelectedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SimpleArrayListAdapter extends ArrayAdapter<String> implements Filterable, ISpinnerSelectedView {
    private StringFilter mStringFilter = new StringFilter();
    /**
     * Displayed list; it starts as a copy of the data and is replaced in place by each filter
     * result.
     */
    private List<String> mStrings = new ArrayList<>();
    /**
     * Unfiltered source for every filter pass; an empty constraint restores it in full.
     */
    private List<String> mBackupStrings = new ArrayList<>();
    private Context mContext;
    /**
     * Text view from the most recent getView or getSelectedView call, so its target changes with
     * every row drawn.
     */
    private TextView dispalyName;

    public SimpleArrayListAdapter(Context context, List<String> data) {
        super(context, R.layout.searchable_spinner_item);
        this.mContext = context;
        // A null data list leaves both lists empty, so getCount returns 0.
        if (data != null) {
            mStrings.addAll(data);
        }
        if (mStrings != null) {
            mBackupStrings.addAll(mStrings);
        } else {
            mBackupStrings = Collections.emptyList();
        }
    }

    @Override
    public int getCount() {
        if (mStrings == null) {
            return 0;
        } else {
            return mStrings.size();
        }
    }

    @Override
    public String getItem(int position) {
        return mStrings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions of 0 or below give -1; others give the string's hash, so equal strings share
        // an id.
        if (mStrings == null || position <= 0) {
            return -1;
        } else {
            return mStrings.get(position).hashCode();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates and binds a fresh row.
        View view = View.inflate(mContext, R.layout.searchable_spinner_list_item, null);
        dispalyName = view.findViewById(R.id.searchableSpinnerDisplayTimeZone);
        dispalyName.setText(mStrings.get(position));
        return view;
    }

    @Override
    public View getSelectedView(int position) {
        View view = View.inflate(mContext, R.layout.searchable_spinner_selected_item, null);
        dispalyName = view.findViewById(R.id.searchableSpinnerSelectedText);
        dispalyName.setText(mStrings.get(position));
        return view;
    }

    @Override
    public View getNoSelectionView() {
        return View.inflate(mContext, R.layout.searchable_spinner_list_no_selection_item, null);
    }

    @Override
    public Filter getFilter() {
        return mStringFilter;
    }

    /**
     * Takes a color resource id, not a color value, and affects only the last text view bound.
     */
    public void setSelectedItemTextColor(int color) {
        if(dispalyName!=null){
            dispalyName.setTextColor(mContext.getResources().getColor(color));
        }
    }

    /**
     * Class for Filtering List
     */
    class StringFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input returns the backup list itself, so clearing the filter shows
            // every item again.
            if (TextUtils.isEmpty(constraint)) {
                results.count = mBackupStrings.size();
                results.values = mBackupStrings;
            } else {
                List<String> filteredStrings = new ArrayList<>();
                for (String string : mBackupStrings) {
                    // Case-insensitive substring match in the default locale, for example "Lon"
                    // keeps "London" and "Barcelona" but not "Paris".
                    if (string.toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                        filteredStrings.add(string);
                    }
                }
                results.count = filteredStrings.size();
                results.values = filteredStrings;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Clearing before copying works because results.values is always the backup list or a
            // new list, never mStrings.
            mStrings.clear();
            mStrings.addAll((ArrayList<String>) results.values);
            notifyDataSetChanged();
        }
    }

}
