/*
 * Compound view that inflates a spinner and an arrow icon into itself and sets both layout and
 * text direction to RTL or LTR from Utils.isRTLLanguage. It starts with a plain adapter over one
 * empty item, and setDropdownList replaces that adapter's items. setHintAdapter instead installs a
 * hint adapter and selects the hint entry, which getCount leaves out of the list. The
 * item-selected listener is passed straight to the spinner.
 */
package com.evdelia.uisdk.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.imageview.CustomImageview;

public class Dropdown extends LinearLayout {
    private AppCompatSpinner dropdown;
    private CustomImageview dropdownArrow;
    private DropdownAdapterView dropdownAdapter;
    private DropdownWithHintAdapter dropdownWithHintAdapter;
    /**
     * One empty string, so the spinner has a single blank row before any list is set.
     */
    private String[] dropdownItemList = {""};
    private Context context;


    public Dropdown(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot true adds the inflated layout as a child of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.dropdown_view, this, true);
        initiateView(context, view);
    }

    private void initiateView(Context context, View view) {
        this.context = context;
        dropdown = view.findViewById(R.id.dropdownView);
        dropdownArrow = view.findViewById(R.id.dropdown_arrow_Icon);
        dropdownAdapter = new DropdownAdapterView(context, dropdownItemList);
        dropdown.setSelection(dropdownAdapter.getCount());
        dropdown.setAdapter(dropdownAdapter);

        // Direction is chosen once, here in the constructor.
        setLayoutAlignmentProgramatically();
        setDropdownAligmentProgramatically();
    }

    public void setDropdownBackground(Drawable backgroundDrawable) {
        dropdown.setBackground(backgroundDrawable);
    }


    public void setDropdownArrow(Drawable backgroundDrawable) {
        dropdownArrow.setBackground(backgroundDrawable);
    }


    public void setDropdownList(String[] items) {
        // Updates the adapter created in the constructor.
        dropdownAdapter.updateItemList(items);
    }

    public AppCompatSpinner getDropdown() {
        return dropdown;
    }

    public void setDropdownClickListner(AdapterView.OnItemSelectedListener listener) {
        dropdown.setOnItemSelectedListener(listener);
    }


    private void setLayoutAlignmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    private void setDropdownAligmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            setTextDirection(TEXT_DIRECTION_LTR);
        }
    }

    public void setHintAdapter(String[] items) {
        dropdownWithHintAdapter = new DropdownWithHintAdapter(context, items);
        dropdown.setAdapter(dropdownWithHintAdapter);
        // Called after setAdapter, which resets the spinner's selection. The index equal to the
        // count is the hint: for {"A","B","Pick one"} the count is 2 and position 2 is "Pick one".
        dropdown.setSelection(dropdownWithHintAdapter.getCount());
    }

    /**
     * Exposed so callers can change the arrow view directly.
     */
    public CustomImageview getDropDownArrowIcon() {
        return dropdownArrow;
    }
}
