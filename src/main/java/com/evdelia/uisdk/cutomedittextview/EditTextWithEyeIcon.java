package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

/**
 * This class implements an EditTextView which uses AppCompatEditText, Textview and ImageView.
 * Along with icon, this class helps to set bold font, layout background color and EditText underline color.
 */

public class EditTextWithEyeIcon extends RelativeLayout implements View.OnClickListener {


    /**
     * Context of the view using this class.
     */
    private Context context;
    /**
     * AppCompatEditText reference.
     */
    private AppCompatEditText customEditText;
    /**
     * ImageView reference.
     */
    private ImageView customEditTextEyeImageView;
    /**
     * TextView reference.
     */
    private TextView customEditTextErrorTextView;
    /**
     * This drawable object holds EditText EyeIcon when password needs to be shown
     */
    private Drawable customeEditTextHideEyeIcon;
    /**
     * This drawable object holds EditText EyeIcon when password needs to be hidden
     */
    private Drawable customeEditTextShowEyeIcon;

    /**
     * This is constructor used during various initializations.
     *
     * @param context : This is Activity Context.
     * @param attrs : This is Attribute Set.
     */

    public EditTextWithEyeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    /**
     * This method will be called from constructor to initialize EditText, ImageView, and EditText.
     * Also set editing  alignment depending upon software locale.
     * Also set onclik listener on eyeImage.
     * @param context : This is Activity Context.
     */
    private void initiateView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.edit_text_eye_icon, this, true);
        customEditText = view.findViewById(R.id.custom_edit_textView);
        customEditTextEyeImageView = view.findViewById(R.id.custom_edit_text_eye_icon_imageView);
        customEditTextErrorTextView = view.findViewById(R.id.custom_edit_text_errortextView);
        customEditText.setTextColor(context.getResources().getColor(R.color.edittext_text_color));
        // IME_ACTION_NEXT makes the keyboard action move focus to the next field.
        customEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setLayoutAlignmentProgramatically();
        customEditText.setOnClickListener(this);
        customEditTextEyeImageView.setOnClickListener(this);
        // Gravity is applied after layout direction, and both follow the same Utils.isRTLLanguage
        // result.
        setEditTextAlignment();
    }

    /**
     * This method is used to set alignment of text on EditText programmatically depending upon the selected locale.
     */
    private void setEditTextAlignment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isRTLLanguage()) {
                customEditText.setGravity(Gravity.RIGHT);
            } else {
                customEditText.setGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * This method is used get Input Text view of EdiText.
     *
     * @return return inputbox for user.
     */
    public EditText getInputBox() {
        return customEditText;
    }

    /**
     * This method is used to set Layout background color.
     * @param colorResourceId This is color value in resource id.
     */
    public void setLayoutColor(int colorResourceId) {
        setBackgroundColor(context.getResources().getColor(colorResourceId));
    }

    /**
     * This method is used to set EditText view underline color.
     *
     * @param colorType This color value in resource id.
     */
    public void setEditTextLineColor(int colorType) {
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(colorType));
        // Tinting the edit text background recolors its underline in every state.
        customEditText.setBackgroundTintList(colorStateList);

    }

    /**
     * This method is used to set EditText view Text Color.
     *
     * @param colorId This color value in resource id.
     */
    public void setEditTextTextColor(int colorId) {
        customEditText.setTextColor(context.getResources().getColor(colorId));
    }

    public void setMaxLength(int length) {
        // setFilters replaces all existing input filters. Longer input is cut to length
        // characters, and a length of 0 blocks all typing.
        customEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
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
     * This method override Click listener and react only when customEditTextEyeImageView is clicked.
     * Once EditText EyeIcon is clicked EditText will show HiddenText. Clicking again on eye icon will make EditText to hide text.
     *
     * @param view This is View parameter passed by Android holding the view id which is clicked.
     */
    @Override
    public void onClick(View view) {
        if (view == customEditTextEyeImageView) {
            // Matches only the shared PasswordTransformationMethod instance. The field must
            // already have a transformation method when the icon is tapped, because the result is
            // dereferenced. A field that starts masked is revealed on the first tap.
            if (customEditText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                // HideReturnsTransformationMethod shows the characters plainly. The hide icon is
                // set so the next tap masks the text again.
                customEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // setEditTextHideEyeIcon and setEditTextShowEyeIcon must be called before the
                // first tap, otherwise the background is set to null and the icon disappears.
                customEditTextEyeImageView.setBackground(customeEditTextHideEyeIcon);
            } else {
                customEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                customEditTextEyeImageView.setBackground(customeEditTextShowEyeIcon);
            }
        }
    }

    /**
     *This method is used to set HidePass drawable on EditText.
     * @param drawable This is the icon shown while the password is visible.
     */
    public void setEditTextHideEyeIcon(Drawable drawable) {
        // drawable must not be null; on API 23 and above its direction is set from the language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isRTLLanguage()) {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Only stored here; it appears on the next tap that reveals the text.
        this.customeEditTextHideEyeIcon = drawable;

    }

    /**
     *This method is used to set showPass drawable on EditText.
     * @param drawable This is the icon shown while the password is hidden.
     */
    public void setEditTextShowEyeIcon(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isRTLLanguage()) {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Only stored here; it appears on the next tap that masks the text.
        this.customeEditTextShowEyeIcon = drawable;

    }

    /**
     * This method is used to set default show hide ImageView.
     * @param drawable This is drawable set on the eye icon ImageView.
     */
    public void setDefaultShowEyeIcon(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isRTLLanguage()) {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                drawable.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Changes only the picture, not the masking. The caller must choose the drawable that
        // matches the field's initial transformation.
        customEditTextEyeImageView.setBackground(drawable);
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
     * @param colorResourceId This is ErrorText color resource id.
     */
    public void setErrorTextColor(int colorResourceId) {
        customEditTextErrorTextView.setTextColor(context.getResources().getColor(colorResourceId));
    }
}
