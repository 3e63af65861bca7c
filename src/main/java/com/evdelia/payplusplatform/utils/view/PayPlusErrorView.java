/*
 * Shows an error screen inside this RelativeLayout: title, description, action button, error
 * image, back arrow and bottom logo. The XML constructor calls init, which inflates the layout and
 * reads the PayPlusErrorView styled attributes. When an attribute is absent, init falls back to
 * colours and dimensions from the CoreSDK context. It then pushes each value through the same
 * public setters that callers use later. Every setter depends on the view references that init
 * finds. Text, image and listeners come only through the public methods.
 */
package com.evdelia.payplusplatform.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.payplusplatform.R;
import com.evdelia.uisdk.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PayPlusErrorView extends RelativeLayout {
    private Button actionButton;
    private TextView errorTitleTextView;
    private TextView errorDescriptionTextView;
    private ImageView bottomImage;
    private ImageView errorImage;
    private ImageView backArrrow;
    /**
     * These are the values setActionButtonGravity handles. Any other number takes the default
     * branch and aligns the button to the start edge.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;
    private LinearLayout buttonLayout;


    public PayPlusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * With attachToRoot true, the layout's children are added directly under this view and the
     * returned root is this view, so the findViewById calls below search those children.
     */
    private void init(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.payplus_error_view, this, true);
        // The TypedArray must stay open until every attribute is read, and then be recycled once,
        // which the end of this method does.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PayPlusErrorView);

        int buttonTextColor = array.getColor(R.styleable.PayPlusErrorView_button_text_color,
                CoreSDK.getInstance().getContext().getResources().getColor(R.color.black));

        int titleTextColor = array.getColor(R.styleable.PayPlusErrorView_title_text_color,
                CoreSDK.getInstance().getContext().getResources().getColor(R.color.black));

        int descriptionTextColor = array.getColor(R.styleable.PayPlusErrorView_description_text_color,
                CoreSDK.getInstance().getContext().getResources().getColor(R.color.black));

        int titleTextSize = array.getDimensionPixelSize(R.styleable.PayPlusErrorView_title_text_size,
                CoreSDK.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.error_title_size));

        int descriptionTextSize = array.getDimensionPixelSize(R.styleable.PayPlusErrorView_description_text_size,
                CoreSDK.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.description_title_size));

        // Both visibility flags default to true and the button gravity defaults to RIGHT. A view
        // declared without these attributes therefore shows the logo and back arrow and puts the
        // button at the end edge.
        boolean bottomImageIsVisible = array.getBoolean(R.styleable.PayPlusErrorView_bottom_image_visibility, true);
        int buttonGravity = array.getInteger(R.styleable.PayPlusErrorView_action_button_gravity, RIGHT);
        boolean backArrowIsVisible = array.getBoolean(R.styleable.PayPlusErrorView_back_arrow_visibility, true);


        errorTitleTextView = root.findViewById(R.id.paypluserror_view_heading);
        errorDescriptionTextView = root.findViewById(R.id.paypluserror_view_description);
        actionButton = root.findViewById(R.id.paypluserror_view_actionbutton);
        bottomImage = root.findViewById(R.id.paypluserror_view_bottom_logo);
        errorImage = root.findViewById(R.id.paypluserror_view_image);
        backArrrow = root.findViewById(R.id.paypluserror_view_backarrow);
        backArrrow.setImageDrawable(Utils.getRTLDrawable(getResources().getDrawable(R.drawable.common_toolbar_back_arrow)));
        buttonLayout = root.findViewById(R.id.paypluserror_button_layout);

        // This call must come after buttonLayout is found, because setActionButtonGravity replaces
        // that layout's params.
        setActionButtonGravity(buttonGravity);

        if (bottomImageIsVisible) {
            setBottomImageVisible();
        } else {
            setBottomImageGone();
        }

        // Sizes are read in pixels and applied as scaled units
        setDescriptionTextSize((int) (descriptionTextSize / (getResources().getDisplayMetrics().density)));
        // For example, a 48 px title at density 3.0 becomes 16, which setTextSize treats as 16 sp.
        // The int cast truncates, so 50 px gives 16 rather than 16.67.
        setTitleTextSize((int) (titleTextSize / (getResources().getDisplayMetrics().density)));
        setTitleTextColor(titleTextColor);
        setDescriptionTextColor(descriptionTextColor);
        setButtonTextColor(buttonTextColor);

        if (backArrowIsVisible)
            setBackArrowVisible();
        else
            setBackArrowGone();


        // Recycled only after the last attribute read; the array must not be read after this
        // point.
        array.recycle();

    }


    public void setButtonTextColor(int color) {
        actionButton.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        errorTitleTextView.setTextColor(color);
    }

    public void setDescriptionTextColor(int color) {
        errorDescriptionTextView.setTextColor(color);
    }

    /**
     * The int goes to TextView.setTextSize(float), whose unit is scaled pixels, so callers pass sp
     * values, not pixel values.
     */
    public void setTitleTextSize(int size) {
        errorTitleTextView.setTextSize(size);
    }

    public void setDescriptionTextSize(int size) {
        errorDescriptionTextView.setTextSize(size);
    }

    public void setBottomImageVisible() {
        bottomImage.setVisibility(VISIBLE);
    }

    public void setBottomImageGone() {
        bottomImage.setVisibility(GONE);
    }

    /**
     * Builds fresh LayoutParams on every call, so earlier alignment rules are dropped rather than
     * combined. Each result is wrap-content in both directions and sits above the bottom logo. It
     * takes side and bottom margins from dimension resources and has no top margin.
     */
    public void setActionButtonGravity(int align) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ABOVE, R.id.paypluserror_view_bottom_logo);
        layoutParams.setMargins(Utils.getDimensionSize(R.dimen.action_button_margin),
                0,
                Utils.getDimensionSize(R.dimen.action_button_margin),
                Utils.getDimensionSize(R.dimen.action_button_margin_bottom));

        // LEFT and RIGHT map to start and end rules, so in a right-to-left locale LEFT places the
        // button on the right.
        switch (align) {
            case LEFT:
                layoutParams.addRule(ALIGN_PARENT_START);
                break;

            case RIGHT:
                layoutParams.addRule(ALIGN_PARENT_END);

                break;
            case CENTER:
                layoutParams.addRule(CENTER_HORIZONTAL);
                break;
            default:
                layoutParams.addRule(ALIGN_PARENT_START);
                break;
        }

        buttonLayout.setLayoutParams(layoutParams);
    }

    public void setErrorTitleText(@NotNull String message) {
        errorTitleTextView.setText(message);
    }

    public void setErrorDescriptionText(@NotNull String message) {
        errorDescriptionTextView.setText(message);
    }

    public void setErrorButtonText(@NotNull String message) {
        actionButton.setText(message);
    }

    /**
     * Accepts null, which clears the error image.
     */
    public void setErrorImageDrawable(@Nullable Drawable drawable) {
        errorImage.setImageDrawable(drawable);
    }

    /**
     * The new listener replaces any earlier one on the button.
     */
    public void setActionButtonListner(OnClickListener clickListener) {
        actionButton.setOnClickListener(clickListener);
    }

    public void setBackArrrowClickListner(OnClickListener clickListener) {
        backArrrow.setOnClickListener(clickListener);
    }

    public void setBackArrowVisible() {
        backArrrow.setVisibility(VISIBLE);
    }

    public void setBackArrowGone() {
        backArrrow.setVisibility(GONE);
    }
}
