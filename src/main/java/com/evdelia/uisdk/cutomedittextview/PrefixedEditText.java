/*
 * Adds a text prefix, drawn as a compound drawable, to the input box of EditTextWithDrawable and
 * keeps it there when the icon is shown or hidden. setPrefix stores the drawable so setIcon and
 * hideIcon can reuse it. In right-to-left languages the prefix sits on the right and the icon on
 * the left.
 */
package com.evdelia.uisdk.cutomedittextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.drawables.TextDrawable;

public class PrefixedEditText extends EditTextWithDrawable {

    private Drawable textDrawable;

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrefix(String prefix) {
        textDrawable = new TextDrawable(prefix, getInputBox());
        if(Utils.isRTLLanguage()) {
            getInputBox().setCompoundDrawables(null, null, textDrawable, null);
        }else{
            getInputBox().setCompoundDrawables(textDrawable, null, null, null);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        // setCompoundDrawables uses each drawable's existing bounds, so the icon is sized to its
        // minimum width and height first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        // Before setPrefix is called textDrawable is null, so only the icon is placed.
        if(Utils.isRTLLanguage()) {
            getInputBox().setCompoundDrawables(icon, null, textDrawable, null);
        }else{
            getInputBox().setCompoundDrawables(textDrawable, null, icon, null);
        }
    }

    @Override
    public void hideIcon() {
        if (Utils.isRTLLanguage()){
            getInputBox().setCompoundDrawables(null, null, textDrawable, null);
        } else{
            getInputBox().setCompoundDrawables(textDrawable, null, null, null);
        }
    }

}
