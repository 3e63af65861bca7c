package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

import java.util.Objects;

/**
 * This class implements an EditTextView which uses AppCompatEditText, Textview and ImageView.
 * Here we added textwatcher on EditText to add and remove cross icon.
 * Along with icon, this class helps to set bold font, layout background color and EditText underline color.
 */

public class EditTextWithCrossIcon extends RelativeLayout implements View.OnClickListener {


    /**
     * Context of the view using this class.
     */
    private Context context;
    /**
     * AppCompatEditText reference.
     */
    private AppCompatEditText customEditTextview;
    /**
     * ImageView reference.
     */
    private ImageView customEditTextCrossImageView;
    /**
     * TextView reference.
     */
    private TextView customEditTextErrorTextView;
    /**
     * This drawable object holds EditText crossIcon when edittext becomes empty
     */
    private Drawable customeEditTextHideCrossIcon;
    /**
     * This drawable object holds EditText showCrossIcon when edittext is not empty
     */
    private Drawable customeEditTextShowCrossIcon;

    /**
     * This is constructor used during various initializations.
     *
     * @param context : This is Activity Context.
     * @param attrs   : This is Attribute Set.
     */
    public EditTextWithCrossIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout; the child views exist only after initiateView returns.
        initiateView(context);
    }

    /**
     * This method will be called from constructor to initialize EditText, ImageView, and EditText.
     * Also set editing  alignment depending upon software locale.
     * Also set onclik listener on cross Icon image.
     *
     * @param context : This is Activity Context.
     */
    private void initiateView(Context context) {
        this.context = context;
        // attachToRoot is true, so the returned view is this layout and findViewById searches the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_text_cross_icon, this, true);
        customEditTextview = view.findViewById(R.id.custom_edit_textView);
        customEditTextCrossImageView = view.findViewById(R.id.custom_edit_text_eye_icon_imageView);
        customEditTextErrorTextView = view.findViewById(R.id.custom_edit_text_errortextView);
        customEditTextview.setTextColor(context.getResources().getColor(R.color.edittext_text_color));
        // Layout direction is set before the text gravity so both follow the same
        // Utils.isRTLLanguage result.
        setLayoutAlignmentProgramatically();
        // Taps on the edit text also reach onClick but are ignored there; only the cross icon
        // acts.
        customEditTextview.setOnClickListener(this);
        customEditTextCrossImageView.setOnClickListener(this);
        setEditTextAlignment();
        // add textwatcher to add and remove cross icon
        showHideDrawable();
    }

    private void showHideDrawable() {
        customEditTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the cross and any other length shows it. This also runs when
                // text is set in code or cleared by the cross itself.
                if (editable.length() == 0) {
                   hideCrossIcon();
                } else {
                   showCrossIcon();
                }
            }
        });
    }

    /**
     * This method is used to set alignment of text on EditText programmatically depending upon the selected locale.
     */
    private void setEditTextAlignment() {
        // Below API 23 the gravity from the layout file is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isRTLLanguage()) {
                // RIGHT and LEFT are absolute sides, so the text gravity does not depend on the
                // layout direction set above.
                customEditTextview.setGravity(Gravity.RIGHT);
            } else {
                customEditTextview.setGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * This method is used to get Input Text view of EdiText.
     *
     * @return return inputbox for user.
     */
    public EditText getInputBox() {
        return customEditTextview;
    }

    /**
     * This method is used to set Layout background color.
     *
     * @param colorResourceId This is color value in resource id.
     */
    public void setLayoutColor(int colorResourceId) {
        // Takes a color resource id, not a color value; getColor throws
        // Resources.NotFoundException for an unknown id.
        setBackgroundColor(context.getResources().getColor(colorResourceId));
    }

    /**
     * This method is used to set EditText view underline color.
     *
     * @param colorType This color value in resource id.
     */
    public void setEditTextLineColor(int colorType) {
        // Tinting the edit text background recolors its underline; the same color applies in every
        // state.
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(colorType));
        customEditTextview.setBackgroundTintList(colorStateList);

    }

    /**
     * This method is used to set EditText view Text Color.
     *
     * @param colorId This color value in resource id.
     */

    public void setEditTextTextColor(int colorId) {
        customEditTextview.setTextColor(context.getResources().getColor(colorId));
    }

    public void setMaxLength(int length){
        // setFilters replaces all existing input filters. Longer input is cut to length
        // characters, and a length of 0 blocks all typing.
        customEditTextview.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * This method is used to lay out gravity programmatically depending upon the locale language.
     */
    private void setLayoutAlignmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * This method overide Click listener and react only when customEditTextCrossImageView icon is clicked.
     * Once EditText crossIcon is clicked all the entered data should be cleared.
     *
     * @param view This is View parameter passed by Android holding the view id which is clicked.
     */
    @Override
    public void onClick(View view) {
        if (view == customEditTextCrossImageView) {
            // Clearing the Editable fires afterTextChanged with length 0, which hides the cross
            // icon. requireNonNull throws if getText returns null.
            Objects.requireNonNull(customEditTextview.getText()).clear();
        }

    }

    /**
     * This method is used to set show cross icon on EditText.
     *
     * @param drawable This is drawable passed as parameter.
     */
    public void setDefaultShowCrossIcon(Drawable drawable) {
        // drawable must not be null; on API 23 and above its direction is set from the language
        // before it is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isRTLLanguage()) {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Hidden until the user types; the text watcher shows it once the field has text.
        customEditTextCrossImageView.setVisibility(GONE);
        // Set as the background, so the drawable is stretched to the ImageView's bounds.
        customEditTextCrossImageView.setBackground(drawable);
    }

    /**
     * This method is used to show cross icon on the EditText.
     */
    public void showCrossIcon() {
        customEditTextCrossImageView.setVisibility(VISIBLE);
    }

    /**
     * This method is used to hide crossicon on EditText.
     */
    public void hideCrossIcon() {
        customEditTextCrossImageView.setVisibility(GONE);
    }

    /**
     * This method is used to show error text.
     */
    public void showErrorText() {
        customEditTextErrorTextView.setVisibility(VISIBLE);
    }

    /**
     * This method is used to hide error text.
     */
    public void hideErrorText() {
      // INVISIBLE keeps the error row's space, so the field does not move when the error toggles.
      customEditTextErrorTextView.setVisibility(INVISIBLE);
    }

    /**
     * This method is used to set error text of EdittText.
     *
     * @param errorText This is error text string.
     */
    public void setErrorText(String errorText) {
        customEditTextErrorTextView.setText(errorText);
    }

    /**
     * This method is used to set text color of ErrorText.
     *
     * @param colorId This is ErrorText color resource id.
     */
    public void setErrorTextColor(int colorId) {
        customEditTextErrorTextView.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * This method is used to set font as BOLD and keep underline color of Edittext as default.
     */
    public void setEditTextBold() {
        Utils.setEditTextFont(true, false, getContext(), customEditTextview);
    }

    /**
     * This method is used to set font as semiBOLD and keep underline color of Edittext as default.
     */
    public void setEditTextSemiBold() {
        Utils.setEditTextFont(false, true, getContext(), customEditTextview);
    }
}
