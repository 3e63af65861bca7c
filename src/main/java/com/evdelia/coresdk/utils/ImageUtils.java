/*
 * Wraps Glide calls that load a URL, drawable, byte array or bitmap into an ImageView, with a
 * shared set of fallback options.
 */
package com.evdelia.coresdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    private ImageUtils(){
    }

    public static void setImageFromURI(Context context, String imgUrl, ImageView imgView, int failureDrawable) {
        RequestOptions options = getDefaultRequestOptions(failureDrawable);
        // The fitCenter, placeholder and error options apply only when the URL is empty, where the
        // failure drawable itself is loaded; a non-empty URL loads with Glide defaults.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).into(imgView);
        } else {
            Glide.with(context).load(failureDrawable).apply(options).into(imgView);
        }
    }

    public static void loadImageDrawable(Context context, Drawable resource, ImageView target) {
        Glide.with(context).load(resource).into(target);
    }

    /**
     * Uses one drawable as both the placeholder and the error image, fitted to the center of the
     * view.
     */
    public static RequestOptions getDefaultRequestOptions(int failureDrawable) {
        return new RequestOptions()
                .fitCenter()
                .placeholder(failureDrawable)
                .error(failureDrawable);
    }

    public static void loadImageByteArray(Context context, byte[] resource, ImageView target, RequestOptions options) {
        Glide.with(context).load(resource).apply(options).into(target);
    }

    public static void loadImageBitmap(Context context, Bitmap resource, ImageView target) {
        Glide.with(context).load(resource).into(target);
    }

}
