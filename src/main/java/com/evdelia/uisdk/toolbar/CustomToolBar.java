package com.evdelia.uisdk.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.customtextview.RegularTextView;
import com.google.android.material.appbar.AppBarLayout;

/*
* CustomToolBar is extends {@link AppBarLayout}
 * This will be used if PrimaryToolBar style is not used.
 * This Custom Toolbar has Three possible styles.
 *          First is Only Title
 *          Second is Icon, Title
 *          Third is Title aligned in center of toolbar.
 *
 *    Step 1. Add it to XML
 *      <CustomToolBar
 *           android:id="@+id/customToolBar"
 *           android:theme="@style/ToolbarColoredBackArrow"
 *           android:layout_alignParentTop="true"
 *           android:layout_width="match_parent"
 *           android:layout_height="wrap_content" />
 *
 *    Step 2.Set Toolbar Color and Title of toolbar.
 *      customToolBar = findViewById(R.id.customToolBar);
 *      customToolBar.setTitleText(getString(R.string.title_activity_scan_qr));
 *      customToolBar.setToobarColor(getResources().getColor(R.color.colorPrimary));
 *      customToolBar.setTitleTextColor(getResources().getColor(R.color.toolbar_text_color));
 *      customToolBar.setTextSize(18F);
 *
 *      Note: For Adding Title only you can use below code and pass string in text view
 *      customToolBar.setTitleText(getString(R.string.title_activity_scan_qr));
 *
 *      For Adding Toolbar Icon with Title you can use below code and pass image and text (optional)
 *      customToolBar.setToolbarIcon(ContextCompat.getDrawable(this, R.drawable.back_arrow));
 *
 *      If you want to align Title to center of Toolbar. use isTextAlignmentCenter(true)
 *      customToolBar.isTextAlignmentCenter(true);
 *
 *      Finally you want to add handle menu selection event,
 *      Step 3. Add Menu Items by using setMenus method
 *      customToolBar.setMenus(R.menu.menu_scan_list);
 *
 *      Step 4. If you want to add event handler to selected menu items, implement ToolbarEventListener and
 *      set Listener using setEventListener.
 *      customToolBar.setEventListener(this);
 *
 *  Step 5.  Add implementation of ToolbarEventListener interface in your activity and implement the method
 *  @Override
 *     public void onMenuClicked(int menuId) {
 *        switch (menuId) {
 *             case R.id.action_home:
 *                 // add your action here
 *                 break;
 *              case R.id.action_setting:
 *                  // add your action here
 *                  break;
 *         }
 *     }
 *
 *    */

public class CustomToolBar extends AppBarLayout implements Toolbar.OnMenuItemClickListener {

    /**
     * Views are looked up once in init from R.layout.custom_toolbar; an id missing there leaves
     * its field null.
     */
    private Toolbar toolbar;
    private RegularTextView toolbarTextViewStart, toolbarTextViewCenter;
    private ImageView toolbarImageViewStart;
    /**
     * Kept so isTextAlignmentCenter can copy the last title into the centred view.
     */
    private String titleText;
    private ToolbarEventListener eventListener;

    public CustomToolBar(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout is added under this view and inflate returns this
        // view, so the lookups search it.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toolbar,this,true);
        init(context,view);
    }

    private void init(Context context, View view) {
        toolbar = view.findViewById(R.id.toolbar);
        // Any padding from the layout or theme is cleared.
        toolbar.setPadding(0, 0, 0, 0);
        toolbarTextViewStart = view.findViewById(R.id.toolbarTextViewStart);
        toolbarTextViewCenter = view.findViewById(R.id.toolbarTextViewCenter);
        toolbarImageViewStart = view.findViewById(R.id.toolbar_icon);
    }

    public void setToobarColor(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setToolbarIcon(Drawable image) {
        this.toolbarImageViewStart.setImageDrawable(image);
    }

    public ImageView getToolbarImageView() {
        return toolbarImageViewStart;
    }

    /**
     * Call before isTextAlignmentCenter(true); calling it afterwards shows the start view again
     * while the centred view keeps its old text.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        toolbarTextViewStart.setText(titleText);
        toolbarTextViewStart.setVisibility(VISIBLE);
    }

    /**
     * Applies to both title views, in sp; a null argument throws on unboxing.
     */
    public void setTextSize(Float textSize) {
        toolbarTextViewStart.setTextSize(textSize);
        toolbarTextViewCenter.setTextSize(textSize);
    }

    public Toolbar getToolbar(){
        return toolbar;
    }
    public void setTitleTextColor(@ColorInt int color) {
        toolbarTextViewCenter.setTextColor(color);
        toolbarTextViewStart.setTextColor(color);
    }

    /**
     * Centring copies titleText, which is null if setTitleText was never called; a null argument
     * throws on unboxing.
     */
    public void isTextAlignmentCenter(Boolean isCenter) {
        if (isCenter) {
            toolbarTextViewCenter.setText(titleText);
            toolbarTextViewCenter.setVisibility(VISIBLE);
            toolbarTextViewStart.setVisibility(View.GONE);
        } else {
            toolbarTextViewStart.setVisibility(VISIBLE);
            toolbarTextViewCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Each call inflates more items into the existing menu and sets this view as the item click
     * handler.
     */
    public void setMenus(int menuId) {
        toolbar.inflateMenu(menuId);
        toolbar.setOnMenuItemClickListener(this);
    }

    public void setEventListener(ToolbarEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The listener is optional; menus may be set without one.
        if (eventListener != null) {
            eventListener.onMenuClicked(item.getItemId());
        }
        // The click is reported as handled even when no listener is set.
        return true;
    }
}
