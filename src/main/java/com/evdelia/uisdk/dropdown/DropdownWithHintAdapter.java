/*
 * Spinner adapter whose last array entry is a hint. getCount hides that entry from the list, while
 * getItem and getView still accept its index so the spinner can be set to it.
 */
package com.evdelia.uisdk.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.customtextview.RegularTextView;

public class DropdownWithHintAdapter extends BaseAdapter {
    private String[] itemList;
    private LayoutInflater inflter;

    public DropdownWithHintAdapter(Context applicationContext, String [] itemList){
        inflter = (LayoutInflater.from(applicationContext));
        // Cloned so later changes to the caller's array do not affect this adapter.
        this.itemList = itemList.clone();
    }

    // The last item is the hint, so it is not counted
    @Override
    public int getCount() {
        int count = itemList.length;
        // An empty array stays at 0 instead of -1; e.g. {"A","Pick one"} gives 1.
        return count > 0 ? count - 1 : count;
    }

    @Override
    public Object getItem(int i) {
        // Indexes the full array, so the hint's index, equal to getCount, is valid here.
        return itemList[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call, and convertView is not reused.
        convertView = inflter.inflate(R.layout.dropdown_list_view, null);
        RegularTextView names = (RegularTextView) convertView.findViewById(R.id.dropdown_Item_name);
        names.setText(itemList[i]);


        return convertView;
    }
}
