/*
 * Loads images into ImageView widgets through Glide, both as the banner library's image loader and
 * through static helpers for cover images. The helpers build each request from one of the two
 * option factories, which share a center-crop-then-circle-crop transformation, a placeholder and
 * error drawable, and full disk caching. The circle helper layers a rounded-corner option on top
 * of those shared options. Each call starts a request bound to the lifecycle of the given context.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;
import com.selviro.jpheadphones.R;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner library calls this for each page, and path is passed straight to Glide, so
        // any model Glide accepts (URL string, resource id, file) works; no placeholder or crop is
        // applied here.
        Glide.with(context).load(path).into(imageView);
    }

    public static void showGlideError(Context context, String cover, ImageView imageView) {
        Glide.with(context)
                .load(cover)
                .apply(setGlideError())
                .into(imageView);
    }

    public static void showGlideTowError(Context context, String cover, ImageView imageView) {
        Glide.with(context)
                .load(cover)
                .apply(setGlideErrorTow())
                .into(imageView);
    }

    /**
     * Takes a drawable resource id instead of a URL but applies the same options as the string
     * version.
     */
    public static void showGlideThreeError(Context context, int cover, ImageView imageView) {
        Glide.with(context)
                .load(cover)
                .apply(setGlideErrorTow())
                .into(imageView);
    }

    public static void showGlideCircleError(Context context, String cover, ImageView imageView) {
        RequestOptions options = new RequestOptions();

        // A 30 px corner radius, merged in after setGlideErrorTow's options so that it replaces
        // their circle crop and keeps their placeholder, error image and cache.
        RequestOptions optionss = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(context)
                .load(cover)
                .apply(setGlideErrorTow())
                .apply(optionss)
                .into(imageView);
    }


    /**
     * Each call returns a new options object, so a caller can chain further settings onto it
     * without changing the result of other calls; setGlideErrorTow builds identical options.
     */
    public static RequestOptions setGlideError() {
        return RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new CircleCrop()))
                .placeholder(R.mipmap.consent_no_3x)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.consent_no_3x);
    }

    public static RequestOptions setGlideErrorTow() {
        return RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new CircleCrop()))
                .placeholder(R.mipmap.consent_no_3x)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.consent_no_3x);
    }
}
