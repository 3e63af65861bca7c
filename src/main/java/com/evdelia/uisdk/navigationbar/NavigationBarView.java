package com.evdelia.uisdk.navigationbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * This class represents the navigation bar view and its properties.
 */
public class NavigationBarView extends RelativeLayout implements View.OnClickListener {

    /**
     * Button for left area of navbar.
     */
    private Button leftButton;
    /**
     * Button for center area of navbar.
     */
    private Button centerButton;
    /**
     * Button for right area of navbar.
     */
    private Button rightButton;
    /**
     * Navbar layout view.
     */
    private View navigationBarParentLayout;
    /**
     * Event listener object.
     */
    private NavigationEventListener eventListener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // inflated children.
        View navView = LayoutInflater.from(context).inflate(R.layout.navigation_bar_view, this, true);
        leftButton = navView.findViewById(R.id.leftButton);
        centerButton = navView.findViewById(R.id.centerButton);
        rightButton = navView.findViewById(R.id.rightButton);
        // Clearing the default button backgrounds leaves only text and icons visible on the bar
        // background.
        leftButton.setBackground(null);
        centerButton.setBackground(null);
        rightButton.setBackground(null);
        navigationBarParentLayout = navView.findViewById(R.id.navBarParentLayout);
        // Only the left and right buttons report clicks; the center button has no listener and
        // never reaches onClick.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * To register the navigation barr event lister.
     *
     * @param eventListener event listener object.
     */
    public void setEventListener(NavigationEventListener eventListener) {
        // Passing null stops click dispatch, since onClick checks for a listener.
        this.eventListener = eventListener;
    }

    /**
     * To set the left button drawable
     *
     * @param drawable         drawable object.
     * @param textDrawablePadding padding for the button.
     */
    public void setLeftButtonDrawable(Drawable drawable, int textDrawablePadding) {
        // A null drawable leaves the button untouched; these setters only ever make buttons
        // visible, never hide them.
        if (drawable != null) {
            leftButton.setVisibility(View.VISIBLE);
            // Compound drawable slots are absolute left and right, so the icon side is swapped by
            // hand for right-to-left languages.
            if (Utils.isRTLLanguage()) {
                leftButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            leftButton.setCompoundDrawablePadding(textDrawablePadding);
        }

    }

    /**
     * To set the left button text.
     *
     * @param buttonText Text for left button.
     */
    public void setLeftButtonText(String buttonText) {
        // Null or empty text is ignored and the previous text stays.
        if (buttonText != null && !buttonText.isEmpty()) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(buttonText);
        }
    }

    /**
     * To set the left button text color and font size.
     *
     * @param textColor Color for text.
     * @param textSize Font size for text.
     */
    public void setLeftButtonTextStyle(int textColor, int textSize) {
        leftButton.setTextColor(textColor);
        // The int size goes to setTextSize(float), which treats it as scaled pixels (sp).
        leftButton.setTextSize(textSize);
    }

    /**
     * To set the center button text color and font size.
     *
     * @param textColor Color for text.
     * @param textSize Font size for text.
     */
    public void setCenterButtonTextStyle(int textColor, int textSize) {
        centerButton.setTextColor(textColor);
        centerButton.setTextSize(textSize);
    }

    /**
     * To set the right button text color and font size.
     *
     * @param textColor Color for text.
     * @param textSize Font size for text.
     */
    public void setRightButtonTextStyle(int textColor, int textSize) {
        rightButton.setTextColor(textColor);
        rightButton.setTextSize(textSize);
    }

    /**
     * To set the center button drawable.
     *
     * @param drawable Drawable image.
     * @param drawablePadding Padding for the drawable
     */
    public void setCenterButtonDrawable(Drawable drawable, int drawablePadding) {
        // The center icon always goes in the left slot, with no right-to-left swap.
        if (drawable != null) {
            centerButton.setVisibility(View.VISIBLE);
            centerButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            centerButton.setCompoundDrawablePadding(drawablePadding);
        }
    }

    /**
     * To set the center button text.
     *
     * @param buttonText text for the button.
     */
    public void setCenterButtonText(String buttonText) {
        if (buttonText != null && !buttonText.isEmpty()) {
            centerButton.setVisibility(View.VISIBLE);
            centerButton.setText(buttonText);
        }
    }

    /**
     * To set the right button image.
     *
     * @param drawable Drawable image.
     * @param textDrawablePadding Padding for the drawable
     */
    public void setRightButtonDrawable(Drawable drawable, int textDrawablePadding) {
        if (drawable != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            if (Utils.isRTLLanguage()) {
                rightButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            rightButton.setCompoundDrawablePadding(textDrawablePadding);
        }
    }

    /**
     * To set the text to right button.
     * @param buttonText Text of right button.
     */
    public void setRightButtonText(String buttonText) {
        if (buttonText != null && !buttonText.isEmpty()) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(buttonText);
        }
    }

    /**
     * To set the right button drawable and text.
     * @param drawable Drawable image.
     * @param buttonText text of the button,
     * @param textDrawablePadding Padding for the drawable
     */
    public void setRightButtonTextAndImage(Drawable drawable, String buttonText, int textDrawablePadding) {
        if (drawable != null) {
            // Text and icon are applied together only when drawable is non-null and buttonText is
            // non-empty; buttonText must not be null here.
            if (!buttonText.isEmpty()) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(buttonText);
                if (Utils.isRTLLanguage()) {
                    rightButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                rightButton.setCompoundDrawablePadding(textDrawablePadding);
            }
        }
    }

    /**
     * To change the background of the nav bar.
     *
     * @param bgDrawable Drawable image.
     */
    public void setNavigationBackgroundDrawable(Drawable bgDrawable) {
        if (bgDrawable != null) {
            navigationBarParentLayout.setBackground(bgDrawable);
        }
    }

    /**
     * To change the background of the nav bar.
     *
     * @param color Color for background.
     */
    public void setNavigationBackgroundColor(int color) {
        // Replaces any background drawable set earlier on the same layout.
        navigationBarParentLayout.setBackgroundColor(color);
    }

    /**
     * To set the paddings to nav bar view.
     *
     * @param start Starting point of the nav bar view.
     * @param top Top point of the nav bar view.
     * @param end End point of the nav vat view.
     * @param bottom Bottom point of the nav bar view.
     */
    public void setNavigationBarPadding(int start, int top, int end, int bottom) {
        // Relative padding: start and end follow the layout direction, so they flip for
        // right-to-left.
        navigationBarParentLayout.setPaddingRelative(start, top, end, bottom);
    }


    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener is registered.
        if (eventListener != null) {
            if (view == leftButton) {
                eventListener.onLeftButtonClick(leftButton);
            } else if (view == rightButton) {
                // A non-null return replaces the right button text; null keeps it, and an empty
                // string also changes nothing because setRightButtonText ignores it.
                String rightButtonTextValue = eventListener.onRightButtonClick(rightButton);
                if (rightButtonTextValue != null) {
                    setRightButtonText(rightButtonTextValue);
                }
            }
        }
    }
}
