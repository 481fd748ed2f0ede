/*
 * Image badge that shows a sticker's download state. bindStickerItem ranks the states: an existing
 * file gives 3, otherwise an item in flight gives 1, otherwise 0. setState hides the view at 3 and
 * otherwise picks ic_download for 0 and ic_download_wait for any other value.
 */
package com.prisario.camera.model.download;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cam.beauty.sticker.effect.camera.R;

import r6.StickerItem;

// Download badge: state 0 not downloaded, 1 downloading, 3 downloaded (gone).
public class DownloadProgressView extends AppCompatImageView {

    private int state;

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindStickerItem(StickerItem stickerItem) {
        // Example: an item that DownloadHelper is still fetching but whose file already exists
        // gets 3, so the badge is gone.
        setState(stickerItem.isDownloaded() ? 3 : DownloadHelper.isDownloading(stickerItem) ? 1 : 0);
    }

    public int getState() { return state; }

    public void setState(int state) {
        this.state = state;
        setVisibility(state == 3 ? GONE : VISIBLE);
        setImageResource(state == 0 ? R.drawable.ic_download : R.drawable.ic_download_wait);
    }
}
