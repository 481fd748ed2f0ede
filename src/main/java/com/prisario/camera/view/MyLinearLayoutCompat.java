/*
 * LinearLayoutCompat that draws its own horizontal dividers for a vertical stack, with a separate
 * right inset and no middle divider before a child that carries a tag. onDraw reloads the divider
 * drawable and passes the canvas to drawDividersVertical. That method asks hasDividerBeforeChildAt
 * about each visible child and once more about the end position, and drawHorizontalDivider sizes
 * and paints each line.
 */
package com.prisario.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import cam.beauty.sticker.effect.camera.R;

/**
 * 支持分割线右侧内边距，且带 tag 的子 View 前不绘制中间分割线
 */
public class MyLinearLayoutCompat extends LinearLayoutCompat {

    // Refreshed in onDraw, so a divider set at runtime is drawn.
    private Drawable dividerDrawable;
    private final int dividerPaddingRight;

    public MyLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyLinearLayoutCompat);
        // Without the attribute, the right inset falls back to the divider padding, so both ends
        // of the line are inset equally.
        dividerPaddingRight = ta.getDimensionPixelSize(R.styleable.MyLinearLayoutCompat_dividerPaddingRight, getDividerPadding());
        ta.recycle();
        dividerDrawable = getDividerDrawable();
    }


    void drawDividersVertical(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChildAt(i)) {
                    final LayoutParams lp =
                            (LayoutParams) child.getLayoutParams();
                    // The divider sits just above the child's top margin: a child top of 50, a
                    // margin of 10 and a 2px divider give a line from 38 to 40.
                    final int top = child.getTop() - lp.topMargin - dividerDrawable.getIntrinsicHeight();
                    drawHorizontalDivider(canvas, top);
                }
            }
        }

        if (hasDividerBeforeChildAt(count)) {
            final View child = getChildAt(count - 1);
            int bottom;
            // getChildAt returns null for index -1, so with no children the end divider is placed
            // against the bottom padding instead.
            if (child == null) {
                bottom = getHeight() - getPaddingBottom() - dividerDrawable.getIntrinsicHeight();
            } else {
                final LayoutParams lp =
                        (LayoutParams) child.getLayoutParams();
                bottom = child.getBottom() + lp.bottomMargin;
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    void drawHorizontalDivider(Canvas canvas, int top) {
        int l, r;
        // In RTL the start padding is on the right, where it adds to the right inset. For example,
        // width 400, start and end padding 16, divider padding 8 and right inset 24 give l 24 and
        // r 360 in LTR.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            l = getPaddingEnd() + getDividerPadding();
            r = getWidth() - getPaddingStart() - dividerPaddingRight;
        } else {
            l = getPaddingStart() + getDividerPadding();
            r = getWidth() - getPaddingEnd() - dividerPaddingRight;
        }
        dividerDrawable.setBounds(l, top, r,
                top + dividerDrawable.getIntrinsicHeight());
        dividerDrawable.draw(canvas);
    }



    @Override
    protected boolean hasDividerBeforeChildAt(int childIndex) {
        if (childIndex == 0) {
            // 顶部分割线
            return (getShowDividers() & SHOW_DIVIDER_BEGINNING) != 0;
        }
        if (childIndex == getChildCount()) {
            return (getShowDividers() & SHOW_DIVIDER_END) != 0;
        }
        return (getShowDividers() & SHOW_DIVIDER_MIDDLE) != 0 && getChildAt(childIndex) != null && getChildAt(childIndex).getVisibility() != GONE && getChildAt(childIndex).getTag() == null;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        dividerDrawable = getDividerDrawable();
        // Every drawing helper dereferences the drawable, so nothing is drawn until a divider is
        // set.
        if (dividerDrawable == null) {
            return;
        }
        drawDividersVertical(canvas);
    }
}
