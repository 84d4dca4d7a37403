/*
 * Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader (that version is not served): the base
 * of an image loader that fills an ImageView from a path. The app only subclasses it (GlideImageLoader).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
