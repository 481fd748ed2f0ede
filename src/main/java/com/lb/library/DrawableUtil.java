/*
 * Builds a solid-colour GradientDrawable with rounded corners; the radius is in pixels and each
 * call returns a new drawable.
 */
package com.lb.library;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {

    public static GradientDrawable roundRect(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
