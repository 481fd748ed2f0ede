/*
 * Compound view that inflates the main item layout into itself and sets its icon, the icon's side
 * margins and its label from XML attributes.
 */
package com.prisario.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import cam.beauty.sticker.effect.camera.R;

public class MainItemView extends LinearLayout {

    public MainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_main_item, this);
        ImageView imageView = findViewById(R.id.main_item_image);
        TextView textView = findViewById(R.id.main_item_text);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainItemView);
            // A value of -1 marks an absent icon or margin, so those steps are skipped. The label
            // is set even when it is missing, which leaves the text empty.
            int src = typedArray.getResourceId(R.styleable.MainItemView_mainIconSrc, -1);
            int p = typedArray.getDimensionPixelSize(R.styleable.MainItemView_mainIconMargin, -1);
            String text = typedArray.getString(R.styleable.MainItemView_mainTextValue);
            typedArray.recycle();
            if (src != -1)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, src));
            if (p != -1) {
                // The same margin goes on the left and the right; for example, 12px gives 12px on
                // each side of the icon.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.rightMargin = p;
                lp.leftMargin = p;
                imageView.setLayoutParams(lp);
            }
            textView.setText(text);
        }
    }
}
