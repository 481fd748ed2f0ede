/*
 * Pairs a remote sticker URL with the local file it downloads to.
 */
package r6;

import java.io.File;

public class StickerItem {
    private final String url;
    private final File file;

    public StickerItem(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() { return url; }

    public File getFile() { return file; }

    // Without a file there is nothing to download.
    public boolean isDownloaded() {
        // A partial download is never taken as done, because DownloadHelper renames onto this path
        // only after a full copy.
        return file == null || file.exists();
    }
}
