/*
 * Stand-in for the glide-slider library's GlideApp (com.glide.slider.library.svg), which no
 * registry serves. Written for this project from its callers in dbxpaccountsdk, which load a
 * drawable into an ImageView: it hands on to Glide itself, which Maven serves.
 */
package com.glide.slider.library.svg;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
