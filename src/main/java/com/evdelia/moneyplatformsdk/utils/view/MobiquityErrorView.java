/*
 * Error panel that inflates a layout with a title, description, image and action button, styles
 * them from XML attributes with fallbacks read through CoreSDK's context, then exposes setters for
 * text, colours, sizes, image and click handling. Construction applies the attribute colours first
 * and the fixed error text colour last. Where the image sits horizontally depends on the button's
 * text when setErrorImageDrawable runs, so the button text should be set before the image.
 */
package com.evdelia.moneyplatformsdk.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.moneyplatformsdk.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.button.RoundButton;
import com.evdelia.uisdk.imageview.CustomImageview;
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularLight;
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MobiquityErrorView extends RelativeLayout {

    private RoundButton actionButton;
    private TextViewHeadingTitleRegularMedium errorTitleTextView;
    private TextViewHeadingTitleRegularLight errorDescriptionTextView;
    private CustomImageview errorImage;
    public static final int CENTER = 3;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    /**
     * Only the two-argument constructor used by layout inflation is defined.
     */
    public MobiquityErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this one, which the lookups below search.
        View view = LayoutInflater.from(context).inflate(R.layout.mobiquity_error_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MobiquityErrorView);
        // Each colour falls back to black when the attribute is absent from the XML.
        int buttonTextColor = typedArray.getColor
                (R.styleable.MobiquityErrorView_button_text_color, CoreSDK.getInstance().getContext().getResources().getColor(R.color.black));

        int titleTextColor = typedArray.getColor
                (R.styleable.MobiquityErrorView_title_text_color, CoreSDK.getInstance().getContext().getResources().getColor(R.color.black));

        int descriptionTextColor = typedArray.getColor
                (R.styleable.MobiquityErrorView_description_text_color, CoreSDK.getInstance().getContext().getResources().getColor(R.color.black));

        // Sizes come back as whole pixels; the title fallback uses getDimensionPixelOffset, which
        // truncates, while the description fallback uses getDimensionPixelSize, which rounds.
        int titleTextSize = typedArray.getDimensionPixelSize
                (R.styleable.MobiquityErrorView_title_text_size,
                        CoreSDK.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.error_title_size));

        int descriptionTextSize = typedArray.getDimensionPixelSize
                (R.styleable.MobiquityErrorView_description_text_size,
                        CoreSDK.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.description_title_size));

        errorTitleTextView = view.findViewById(R.id.mobiquityerror_view_heading);
        errorDescriptionTextView = view.findViewById(R.id.mobiquityerror_view_description);
        actionButton = view.findViewById(R.id.mobiquityerror_view_actionbutton);
        errorImage = view.findViewById(R.id.mobiquityerror_view_image);
        // Dividing pixels by density gives density-independent units, which setTextSize treats as
        // scaled pixels; for example 24px at density 2.0 gives 12, shown as 24px at default font
        // scale, and the int cast turns 25px into 12.
        setDescriptionTextSize((int) (descriptionTextSize / getResources().getDisplayMetrics().density));
        setTitleTextSize((int) (titleTextSize / getResources().getDisplayMetrics().density));
        setTitleTextColor(titleTextColor);
        setDescriptionTextColor(descriptionTextColor);
        setButtonTextColor(buttonTextColor);
        setActionButtonStyle();
        // Runs after setTitleTextColor and setDescriptionTextColor, so the title and description
        // end up in the fixed error colour rather than the attribute values.
        setErrorTextColor();
        // Recycling returns the TypedArray to the system, so it must come after the last attribute
        // read.
        typedArray.recycle();

    }

    private void setErrorTextColor() {
        errorTitleTextView.setTextColor(getContext().getResources().getColor(R.color.mobiquity_error_text_color));
        errorDescriptionTextView.setTextColor(getContext().getResources().getColor(R.color.mobiquity_error_text_color));
    }

    private void setActionButtonStyle() {
        actionButton.setBackground(Utils.getDrawableWithPrimaryColor(R.drawable.error_button_rectangular_view, false, 0));
    }

    public void setButtonTextColor(int buttonTextColor) {
        actionButton.setTextColor(buttonTextColor);
    }

    public void setTitleTextColor(int titleTextColor) {
        errorTitleTextView.setTextColor(titleTextColor);
    }

    public void setDescriptionTextColor(int descriptionTextColor) {
        errorDescriptionTextView.setTextColor(descriptionTextColor);
    }

    /**
     * The value is taken as scaled pixels, the default unit of TextView.setTextSize.
     */
    public void setTitleTextSize(int titleTextSize) {
        errorTitleTextView.setTextSize(titleTextSize);
    }

    public void setDescriptionTextSize(int descriptionTextSize) {
        errorDescriptionTextView.setTextSize(descriptionTextSize);
    }

    public void setErrorTitleText(@NotNull String errorTitle) {
        errorTitleTextView.setText(errorTitle);
    }

    public void setErrorDescriptionText(@NotNull String errorDescription) {
        errorDescriptionTextView.setText(errorDescription);
    }

    public void setErrorButtonText(@NotNull String errorButtonTitle) {
        actionButton.setText(errorButtonTitle);
    }

    public void setErrorImageDrawable(@Nullable Drawable drawable) {

        // The cast requires the image's parent to be a RelativeLayout; other layout params throw
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (LayoutParams) errorImage.getLayoutParams();
        // Image is centered horizontally unless the button shows the dismiss action
        if(actionButton.getText().equals(getResources().getString(R.string.common_error_dismissaction_text))) {
            // A value of 0 removes the centring rule, leaving the image at its default horizontal
            // position.
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            errorImage.setLayoutParams(lp);
            errorImage.setImageDrawable(drawable);
        }else{
            // RelativeLayout.TRUE turns horizontal centring on.
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            errorImage.setLayoutParams(lp);
            errorImage.setImageDrawable(drawable);
        }
    }

    public void setActionButtonListner(View.OnClickListener buttonClicklistner) {
        // Replaces any listener set earlier.
        actionButton.setOnClickListener(buttonClicklistner);
    }
}
