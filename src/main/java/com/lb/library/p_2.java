package com.lb.library;

import android.content.Context;

public class p_2 {

    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
