package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.RegularTextView;

/**
 * This class implements an EditTextView which uses AppCompatEditText, Textview.
 * Along with icon, this class helps to set bold font, layout background color and EditText underline color.
 */

public class EditTextWithDrawable extends RelativeLayout {
    /**
     * AppCompatEditText reference.
     */
    private AppCompatEditText editText;
    /**
     * LinearLayout containing TextView.
     */
    private LinearLayout errorTextLayout;
    /**
     * TextView reference.
     */
    private RegularTextView regularTextView;
    /**
     * Context of the view using this class.
     */
    private Context context;

    /**
     * This is constructor which used during various initializations.
     *
     * @param context : This is Activity Context.
     * @param attrs : This is Attribute Set.
     */
    public EditTextWithDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before initiateView, which looks up its children; reversing the
        // order leaves the fields null.
        View view = LayoutInflater.from(context).inflate(R.layout.edittext_with_error_layout, this, true);
        initiateView(context, view);
    }

    /**
     * This method will be called from constructor to initialize EditText & EditText.
     * Also set layout alignment depending upon software locale.
     * Also set EditText underline color to black
     * @param context : This is Activity Context.
     * @param view :  This is Layout view.
     */
    private void initiateView(Context context, View view) {
        this.context = context;
        editText = view.findViewById(R.id.custom_edittext);
        regularTextView = view.findViewById(R.id.errortext);
        errorTextLayout = view.findViewById(R.id.errortext_layout);
        // Black is the default underline; setEditTextLineColor replaces it later.
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.black));
        editText.setBackgroundTintList(colorStateList);
        // getInputBox returns editText, so this line must stay after the findViewById calls above.
        getInputBox().setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), getContext()));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        setLayoutAlignmentProgramatically();
        // Text direction is set on this layout; children whose text direction is inherited follow
        // it.
        setTextAligmentProgramatically();
    }

    /**
     * This method is used to set Layout background color.
     * @param colorType This is Background color resource id.
     */
    public void setLayoutColor(int colorType) {
        setBackgroundColor(context.getResources().getColor(colorType));
    }

    /**
     * This method is used to set Underline color of  EditText
     *
     * @param colorType This color value in resource id.
     */

    public void setEditTextLineColor(int colorType) {
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(colorType));
        editText.setBackgroundTintList(colorStateList);
    }

    /**
     * This method is used to get Input Text view of EdiText
     *
     * @return return inputbox for user.
     */
    public EditText getInputBox() {
        return editText;
    }

    /**
     * This method is used to set EditText view Text Color.
     *
     * @param colorType This color value in resource id.
     */

    public void setEditTextTextColor(int colorType) {
        editText.setTextColor(context.getResources().getColor(colorType));
    }


    /**
     * This method is used to set the error text to display during validation
     *
     * @param alertText This is error text string.
     */
    public void setErrorText(String alertText) {
        regularTextView.setText(alertText);
    }


    /**
     * This method is used to set text color of ErrorText.
     *
     * @param colorType This is ErrorText color resource id.
     */
    public void setErrorTextColor(int colorType) {
        regularTextView.setTextColor(context.getResources().getColor(colorType));

    }

    /**
     * This method is used to set alignment of error text programmatically.
     *
     * @param alignType This is alignment type: 1 for start, 2 for end and 3 for center; any other value aligns to start.
     */
    public void setErrorTextAlignement(int alignType) {
        // START and END resolve against the layout direction set at construction, so in RTL START
        // is the right side.
        switch (alignType) {
            case 1:
                errorTextLayout.setGravity(Gravity.START);
                break;
            case 2:
                errorTextLayout.setGravity(Gravity.END);
                break;
            case 3:
                errorTextLayout.setGravity(Gravity.CENTER);
                break;
            default:
                errorTextLayout.setGravity(Gravity.START);
        }
    }

    /**
     * This method is used to set icon set through xml. Prefered resourceid ( drawable/android ).
     *
     * @param icon This is Icon passed.
     * @param placement This is config value passed just to specify location of icon.
     *        Accepted value only " 2 " for right and " 1 " for left.
     */
    public void showIcon(Drawable icon, int placement) {
        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right, so the sides are
        // swapped for RTL. Placement 2 is the trailing side, placement 1 is the leading side, and
        // any other value leaves the drawables unchanged.
        if (placement == 2) {
            if (Utils.isRTLLanguage()) {
                // Each call replaces all four compound drawables, so only one icon is shown at a
                // time.
                editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
        } else if (placement == 1) {
            if (Utils.isRTLLanguage()) {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
        }
    }

    /**
     * This method is used to icon dynamically.
     * @param icon This is drawable passed as parameter.
     */
    public void setIcon(Drawable icon) {
        // Always the trailing side, the same as showIcon with placement 2.
        if (Utils.isRTLLanguage()) {
            editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
    }

    /**
     * This method is used to show error text.
     */
    public void showErrorText() {
        regularTextView.setVisibility(VISIBLE);
    }

    /**
     * This method is used to hide error text.
     */
    public void hideErrorText() {
        // GONE removes the error row's space, so views below move up when the error is hidden.
        regularTextView.setVisibility(GONE);
    }

    /**
     * This method is used to hide icon dynamically.
     */
    public void hideIcon() {
        // Passing null for all four sides removes every compound drawable, including ones set
        // outside this class.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * This method is used to set layout alignment programmatically.
     */
    private void setLayoutAlignmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }
    }

    /**
     * This method is used set TextAlignment programmatically depending upon the software locale selected.
     */
    private void setTextAligmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            setTextDirection(TEXT_DIRECTION_LTR);
        }
    }

    /**
     * This method is used to set font as BOLD and keep underline color of Edittext as default.
     */
    public void setEditTextDrawableBold() {
        Utils.setEditTextFont(true, false, getContext(), editText);

    }

    /**
     * This method is used to set font as semiBOLD and keep underline color of Edittext as default.
     */
    public void setEditTextDrawableSemiBold() {
        Utils.setEditTextFont(false, true, getContext(), editText);
    }
}
