/*
 * Holds a shared StickerItem with no URL or file; isDownloaded reports true for it.
 */
package p6;

import r6.StickerItem;

public class StickerConstants {

    public static final StickerItem EMPTY_STICKER = new StickerItem(null, null);
}
