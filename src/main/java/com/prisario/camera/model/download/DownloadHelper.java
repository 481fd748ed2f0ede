/*
 * Downloads sticker files, one new background thread per call, and reports each result on the UI
 * thread. The downloading set holds items in flight so views can show progress; it gains an item
 * on the calling thread and loses it on the UI thread before any listener runs. Each result goes
 * first to the per-call listener and then to every registered listener.
 */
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
    /**
     * StickerItem does not override equals or hashCode, so the set matches the same instance only,
     * not an equal URL or file.
     */
    private static final Set<StickerItem> downloading = new HashSet<>();

    /**
     * No method removes listeners, so each one stays registered for the life of the process.
     */
    public static void addListener(Listener listener) { listeners.add(listener); }

    public static boolean isDownloading(StickerItem stickerItem) { return downloading.contains(stickerItem); }

    /**
     * Call this on the UI thread, because it changes the downloading set without synchronization.
     */
    public static void download(BaseActivity activity, StickerItem stickerItem, Listener listener) {
        downloading.add(stickerItem);
        new Thread(() -> {
            boolean success = copy(stickerItem.getUrl(), stickerItem.getFile());
            // The result hops back to the UI thread, so the set and the listeners are only touched
            // there.
            activity.runOnUiThread(() -> {
                downloading.remove(stickerItem);
                // The per-call listener may be null; registered listeners are told regardless.
                if (listener != null) {
                    listener.onDownloadEnd(stickerItem, success);
                }
                for (Listener l : listeners) {
                    l.onDownloadEnd(stickerItem, success);
                }
            });
        }).start();
    }

    // Through a temp file, so a broken download never looks done.
    private static boolean copy(String url, File file) {
        // The temp file sits beside the target, so the final step is a rename within one
        // directory.
        File temp = new File(file.getPath() + ".tmp");
        try (InputStream in = new URL(url).openStream()) {
            // REPLACE_EXISTING overwrites a temp file left behind by an earlier attempt.
            Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The result is the rename's outcome, so a failed rename also counts as a failed
            // download.
            return temp.renameTo(file);
        } catch (IOException e) {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // lands here and returns false.
            temp.delete();
            return false;
        }
    }
}
