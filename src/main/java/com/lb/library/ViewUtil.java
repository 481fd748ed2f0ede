package com.lb.library;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {

    public static void h(View view, Drawable background) { view.setBackground(background); }

    public static void k(View view, boolean selected) { view.setSelected(selected); }

    public static void g(View view, boolean gone) { view.setVisibility(gone ? View.GONE : View.VISIBLE); }
}
