/*
 * Edit text that applies a fixed colour, the locale's semibold font and a text direction matching
 * the language direction at construction.
 */
package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evdelia.coresdk.utils.FontCache;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.uisdk.R;
import com.evdelia.uisdk.Utils;

public class SemiBoldEditText extends AppCompatEditText {

    public SemiBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTextColor(context.getResources().getColor(R.color.semibold_edittext_color));
        setTypeface(FontCache.get(LocaleHelper.getSemiBoldFont(), getContext()));
        setTextAlignmentProgramatically();
    }

    private void setTextAlignmentProgramatically(){
        // Right-to-left languages get right-to-left text; all others are forced to left-to-right
        // rather than inferred from the content.
        if(Utils.isRTLLanguage()) {
            SemiBoldEditText.this.setTextDirection(TEXT_DIRECTION_RTL);
        }else{
            SemiBoldEditText.this.setTextDirection(TEXT_DIRECTION_LTR);
        }
    }
}
