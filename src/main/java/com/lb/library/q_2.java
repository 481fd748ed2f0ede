package com.lb.library;

import android.graphics.drawable.GradientDrawable;

public class q_2 {

    public static GradientDrawable c(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
