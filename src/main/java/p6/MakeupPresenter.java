/*
 * Builds the fixed list of five makeup styles and owns their StyleAdapter. It is both the
 * adapter's selection listener and a global DownloadHelper listener. startDownload records the
 * item waiting on a download, and any selection clears it. A finished download selects the waiting
 * item only if the download succeeded and its sticker is the one that finished. Every download end
 * rebinds all rows so the badges update.
 */
package p6;

import java.io.File;
import java.util.Arrays;

import cam.beauty.sticker.effect.camera.R;

import com.prisario.camera.activity.base.BaseActivity;
import com.prisario.camera.activity.camera.adapter.StyleAdapter;
import com.prisario.camera.model.download.DownloadHelper;

import n9.ItemSelectListener;

import r6.MakeupItem;
import r6.StickerItem;

public class MakeupPresenter implements ItemSelectListener<MakeupItem>, DownloadHelper.Listener {

    private final StyleAdapter adapter;
    private MakeupItem downloadItem;

    public MakeupPresenter(BaseActivity activity) {
        // The resource is a URL prefix; each sticker's file name is appended to it.
        String url = activity.getString(R.string.download_url);
        File dir = activity.getFilesDir();
        String icons = "file:///android_asset/style_";
        adapter = new StyleAdapter(this, activity.getLayoutInflater(), this);
        // List order is row order: none, custom, rose, peach, natural. Rose and peach carry
        // StickerItems with files under getFilesDir, so they count as downloaded once the file
        // exists. None, custom and natural have no StickerItem.
        adapter.setItems(Arrays.asList(
                new MakeupItem(R.string.makeup_none, 0xFF9E9E9E, MakeupItem.TYPE_NONE, null, null),
                new MakeupItem(R.string.makeup_custom, 0xFF3F51B5, MakeupItem.TYPE_CUSTOM, null, null),
                new MakeupItem(R.string.makeup_rose, 0xFFE91E63, 0, icons + "rose.png",
                        new StickerItem(url + "rose.png", new File(dir, "rose.png"))),
                new MakeupItem(R.string.makeup_peach, 0xFFFF9800, 1, icons + "peach.png",
                        new StickerItem(url + "peach.png", new File(dir, "peach.png"))),
                new MakeupItem(R.string.makeup_natural, 0xFF4CAF50, 2, icons + "natural.png", null)));
        // The registration is global, so this presenter also hears downloads it did not start; the
        // identity check in onDownloadEnd filters those out.
        DownloadHelper.addListener(this);
    }

    public StyleAdapter getAdapter() { return adapter; }

    public void startDownload(MakeupItem item) { downloadItem = item; }

    @Override
    public void onDownloadEnd(StickerItem stickerItem, boolean success) {
        adapter.notifyDataSetChanged();
        // Example: the user starts rose's download, then picks natural. onItemSelected clears
        // downloadItem, so the later end of the rose download does not override the user's choice.
        // == works here because DownloadHelper passes back the same StickerItem instance.
        if (success && downloadItem != null && downloadItem.getStickerItem() == stickerItem) {
            // This selection calls onItemSelected as well, which clears downloadItem.
            adapter.setSelectedItem(downloadItem);
        }
    }

    @Override
    public void onItemSelected(MakeupItem item) { downloadItem = null; }
}
