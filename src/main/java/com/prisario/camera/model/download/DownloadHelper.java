package com.prisario.camera.model.download;

import com.prisario.camera.activity.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import r6.StickerItem;

public class DownloadHelper {

    public interface Listener {
        void onDownloadEnd(StickerItem stickerItem, boolean success);
    }

    // Only touched on the UI thread.
    private static final List<Listener> listeners = new ArrayList<>();
    private static final Set<StickerItem> downloading = new HashSet<>();

    public static void addListener(Listener listener) { listeners.add(listener); }

    public static boolean isDownloading(StickerItem stickerItem) { return downloading.contains(stickerItem); }

    // Copies the sticker's URL to a temp file in the background, then renames it into place.
    public static void download(BaseActivity activity, StickerItem stickerItem, Listener listener) {
        downloading.add(stickerItem);
        new Thread(() -> {
            File file = stickerItem.getFile();
            File temp = new File(file.getPath() + ".tmp");
            boolean success;
            try (InputStream in = new URL(stickerItem.getUrl()).openStream()) {
                file.getParentFile().mkdirs();
                Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                success = temp.renameTo(file);
            } catch (IOException e) {
                temp.delete();
                success = false;
            }
            boolean result = success;
            activity.runOnUiThread(() -> {
                downloading.remove(stickerItem);
                if (listener != null) {
                    listener.onDownloadEnd(stickerItem, result);
                }
                for (Listener l : listeners) {
                    l.onDownloadEnd(stickerItem, result);
                }
            });
        }).start();
    }
}
