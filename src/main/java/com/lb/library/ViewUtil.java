/*
 * Static wrappers over View setters; setGone switches only between GONE and VISIBLE, so it never
 * leaves a view INVISIBLE.
 */
package com.lb.library;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {

    public static void setBackground(View view, Drawable background) { view.setBackground(background); }

    public static void setSelected(View view, boolean selected) { view.setSelected(selected); }

    public static void setGone(View view, boolean gone) { view.setVisibility(gone ? View.GONE : View.VISIBLE); }
}
