package com.evdelia.uisdk.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evdelia.uisdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout that pads its tab strip and applies colours and optional equal-width tabs on every
 * measure pass.
 */
public class RoundTabLayout extends TabLayout {
    private Context context;
    private int roundTabSelectorTextColor;
    private int roundTabTextColor;
    private int roundTabBackgroundColor;
    private int roundTabBackgroundSelectedColor;
    /**
     * The setters below only store values, and they take effect on the next measure pass.
     */
    private boolean tabToCoverWidth;

    public RoundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    private void init() {
        // set padding on the tab strip
        ViewGroup mTabStrip = (ViewGroup) getChildAt(0);
        mTabStrip.setPadding(context.getResources().getDimensionPixelOffset(R.dimen._10sdp), context.getResources().getDimensionPixelOffset(R.dimen._5sdp),
                context.getResources().getDimensionPixelOffset(R.dimen._10sdp), context.getResources().getDimensionPixelOffset(R.dimen._5sdp));
    }

    /**
     * Get tab selected text color
     *
     * @return
     */
    public int getRoundTabSelectorTextColor() {
        return roundTabSelectorTextColor;
    }

    /**
     * Set Tab selector text color
     *
     * @param roundTabSelectorTextColor set tab Selector text color
     */
    public void setRoundTabSelectorTextColor(int roundTabSelectorTextColor) {
        this.roundTabSelectorTextColor = roundTabSelectorTextColor;
    }

    /**
     * get Round tab Text Color
     *
     * @return
     */
    public int getRoundTabTextColor() {
        return roundTabTextColor;
    }

    /**
     * set Round tab text color
     *
     * @param roundTabTextColor set round tab text color
     */
    public void setRoundTabTextColor(int roundTabTextColor) {
        this.roundTabTextColor = roundTabTextColor;
    }

    /**
     * get round tab background color
     *
     * @return
     */
    public int getRoundTabBackgroundColor() {
        return roundTabBackgroundColor;
    }

    /**
     * set round tab background color
     *
     * @param roundTabBackgroundColor
     */
    public void setRoundTabBackgroundColor(int roundTabBackgroundColor) {
        this.roundTabBackgroundColor = roundTabBackgroundColor;
    }

    /**
     * Get round tab background selected color
     *
     * @return
     */
    public int getRoundTabBackgroundSelectedColor() {
        return roundTabBackgroundSelectedColor;
    }

    /**
     * Set round tab background selected color
     *
     * @param roundTabBackgroundSelectedColor set round tab background selected color
     */
    public void setRoundTabBackgroundSelectedColor(int roundTabBackgroundSelectedColor) {
        this.roundTabBackgroundSelectedColor = roundTabBackgroundSelectedColor;
    }

    /**
     * is Tab to Cover full of screen
     *
     * @return
     */
    public boolean isTabToCoverWidth() {
        return tabToCoverWidth;
    }

    /**
     * Set tab should cover screen width
     *
     * @param tabToCoverWidth flag for tab to cover full width
     */
    public void setTabToCoverWidth(boolean tabToCoverWidth) {
        this.tabToCoverWidth = tabToCoverWidth;
    }

    @Override
    protected void onMeasure(int aWdthMeasureSpec, int aHeightMeasureSpec) {
        ViewGroup mTabStrip = (ViewGroup) getChildAt(0);
        // make as per device size
        if (mTabStrip.getChildCount() != 0) {
            if (isTabToCoverWidth()) {
                // Splits the full screen width, not this view's width, evenly across tabs. For
                // example, 1080 px over 3 tabs gives each tab a minimum of 360 px.
                int vTabWidth = getContext().getResources().getDisplayMetrics().widthPixels / mTabStrip.getChildCount();
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View vTab = mTabStrip.getChildAt(i);
                    vTab.setMinimumWidth(vTabWidth);
                }
            }
        }
        // A colour of 0 means unset and falls back to colorPrimaryDark, so fully transparent black
        // cannot be chosen here.
        if (getRoundTabBackgroundColor() != 0) {
            setBackgroundColor(getRoundTabBackgroundColor());
        } else {
            setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // An unset text colour (0) for either state falls back to black independently of the other
        // state.
        if (getRoundTabTextColor() != 0 && getRoundTabSelectorTextColor() != 0) {
            setTabTextColors(getRoundTabTextColor(), getRoundTabSelectorTextColor());
        } else if (getRoundTabTextColor() != 0) {
            setTabTextColors(getRoundTabTextColor(), getResources().getColor(R.color.black));
        } else if (getRoundTabSelectorTextColor() != 0) {
            setTabTextColors(getResources().getColor(R.color.black), getRoundTabSelectorTextColor());
        } else {
            setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
        // The _10sdp pixel offset is added to the height measure spec before it is passed on.
        super.onMeasure(aWdthMeasureSpec, aHeightMeasureSpec + context.getResources().getDimensionPixelOffset(R.dimen._10sdp));
    }
}
