/*
 * Loads an image URL into an ImageView with Glide, using the default resource as both the
 * placeholder and the error image.
 */
package com.solrotro.bulgaria.ypylibs.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideImageLoader {
  public static void displayImage(Context context, ImageView view, String url, int defaultRes) {
    // A null or empty URL sets the default resource directly, with no Glide request.
    if (TextUtils.isEmpty(url))
      view.setImageResource(defaultRes);
    else
      Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(view);
  }
}
