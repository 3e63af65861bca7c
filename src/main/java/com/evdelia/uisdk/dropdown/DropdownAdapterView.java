/*
 * Plain spinner adapter over a copied string array that puts each entry into the text view of a
 * freshly inflated row. updateItemList swaps in a new copy and notifies attached views.
 */
package com.evdelia.uisdk.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.customtextview.RegularTextView;

public class DropdownAdapterView extends BaseAdapter {
    private Context context;
    private String [] itemList;
    private LayoutInflater inflter;

    public DropdownAdapterView(Context applicationContext, String[] items) {
        this.context = applicationContext;
        // Cloned so later changes to the caller's array do not alter the list; a null array throws
        // NullPointerException.
        this.itemList = items.clone();
        inflter = (LayoutInflater.from(applicationContext));

    }
    public void updateItemList(String[] items){
        this.itemList = items.clone();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return itemList.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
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
