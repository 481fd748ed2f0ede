/*
 * Binds makeup combination items into cells of a RecyclerView and routes taps either to selection
 * or, for downloadable items, to a download. Each holder shows the item's icon, name and colour.
 * onStateChanged redraws the selection overlay against the adapter's selectedItem. onClick lets
 * type 0 and 1 items be selected only when their DownloadProgressView is in state 3.
 */
package com.prisario.camera.activity.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;

import cam.beauty.sticker.effect.camera.R;

import com.prisario.camera.activity.base.BaseActivity;
import com.prisario.camera.model.download.DownloadHelper;
import com.prisario.camera.model.download.DownloadProgressView;
import com.lb.library.ViewUtil;

import b6.ThemeTag;

import d6.ImageLoader;

import n9.ItemSelectListener;

import p6.MakeupPresenter;
import p6.StickerConstants;

import r6.MakeupItem;

public class StyleAdapter extends BaseFuAdapter<MakeupItem, StyleAdapter.MakeupEffectHolder> {

    private final MakeupPresenter presenter;

    public StyleAdapter(MakeupPresenter presenter, LayoutInflater layoutInflater, ItemSelectListener<MakeupItem> itemAction) {
        super(layoutInflater, 4, itemAction);
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public MakeupEffectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
            int viewType) {
        return new MakeupEffectHolder(this, inflater.inflate(R.layout.layout_makeup_combination, viewGroup, false));
    }

    public static class MakeupEffectHolder extends BaseFuAdapter.BaseFuHolder<MakeupItem> {

        public final ImageView imageView;
        public final AppCompatImageView selectView;
        public final DownloadProgressView progressView;
        public final TextView textView;

        public MakeupEffectHolder(@NonNull BaseFuAdapter<MakeupItem, ? extends BaseFuAdapter.BaseFuHolder<MakeupItem>> adapter, @NonNull View itemView) {
            super(adapter, itemView);
            selectView = itemView.findViewById(R.id.cosmetic_item_select);
            imageView = itemView.findViewById(R.id.cosmetic_item_image);
            textView = itemView.findViewById(R.id.cosmetic_item_text);
            progressView = itemView.findViewById(R.id.effect_progress);

        }

        @Override
        public void updateViews(MakeupItem item) {
            if (item.isNone() || item.isCustom()) {
                // Clearing any pending Glide request first keeps a load started for a recycled row
                // from later replacing the fixed none or custom drawable.
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(item.isNone() ? R.drawable.vector_makeup_none : R.drawable.vector_makeup_custom);
                selectView.setImageDrawable(null);
            } else {
                ImageLoader.load(imageView, item.getIcon());
                selectView.setImageResource(R.drawable.vector_beauty_filter_select);
            }
            // Only types 0 and 1 carry a downloadable sticker
            progressView.bindStickerItem((item.getType() == 0 || item.getType() == 1) ? item.getStickerItem() : StickerConstants.EMPTY_STICKER);
            textView.setText(item.getName());
            textView.setBackgroundColor(item.getColor());
            // The overlay uses the item colour at alpha 128 of 255, roughly half opacity. For none
            // and custom items it shows only this tint, with no check image.
            selectView.setBackgroundColor(ColorUtils.setAlphaComponent(item.getColor(), 128));
            onStateChanged();
            onThemeChanged();
        }

        @Override
        public void onStateChanged() {
            // Also called at the end of updateViews so that a rebound cell reflects the current
            // selection. The overlay is visible only when this item equals the adapter's
            // selectedItem.
            boolean isSelected = item.equals(adapter.selectedItem);
            ViewUtil.setSelected(itemView, isSelected);
            ViewUtil.setGone(selectView, !isSelected);
        }

        @Override
        public void onLanguageChanged() {
            // After a language switch, a visible progress view is laid out again and the name text
            // is reset; a hidden progress view is left alone.
            if (progressView.getVisibility() == View.VISIBLE) {
                progressView.requestLayout();
            }
            textView.setText(item.getName());
        }

        @Override
        public void explainTag(ThemeTag tag, Object tagValue, View view) {

        }

        @Override
        public void onClick(View v) {
            // For downloadable types the tap is consumed unless the progress view is in state 3.
            // State 0 moves it to state 1 and starts the download through both the presenter and
            // DownloadHelper, and any other state ignores the tap. Other types go straight to
            // normal selection.
            if (item.getType() == 0 || item.getType() == 1) {
                int state = progressView.getState();
                if (state == 0) {
                    progressView.setState(1);
                    ((StyleAdapter) adapter).presenter.startDownload(item);
                    // Casts the item view's context, so this adapter must live inside a
                    // BaseActivity or the tap throws ClassCastException.
                    DownloadHelper.download((BaseActivity) itemView.getContext(), item.getStickerItem(), null);
                    return;
                } else if (state != 3) {
                    return;
                }
            }
            super.onClick(v);
        }

    }
}
