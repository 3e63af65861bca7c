package com.evdelia.uisdk.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evdelia.coresdk.utils.ColorUtils;

/*
 * This is the First style of Toolbar. Simply add it to your layout and set Icon and Title to Toolbar(if Rqd)
 *
 *    Step 1. Add it to XML
 *    <PrimaryToolBar
 *       android:id="@+id/toolbar"
 *       android:layout_width="match_parent"
 *       android:layout_height="@dimen/app_bar_height"
 *       android:theme="@style/ToolbarColoredBackBlackArrow" />
 *
 *    Step 2.Set Toolbar Icon and Title of toolbar.
 *    PrimaryToolBar primaryToolbar = findViewById(R.id.toolbar);
 *    primaryToolbar.setToolbarIcon(ContextCompat.getDrawable(this, R.drawable.back_arrow));
 *    primaryToolbar.setTitleText("your text");
 *    primaryToolbar.setTextSize(18F);
 *    */

public class PrimaryToolBar extends CustomToolBar {

    /**
     * The parent constructor has already inflated the layout and looked up the toolbar, so init
     * can colour it.
     */
    public PrimaryToolBar(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A later setToobarColor call replaces this primary colour.
        setToobarColor(ColorUtils.getInstance().getPrimaryColor(context));
    }
}
