/*
 * Immutable description of one style row: a name string resource, an ARGB colour, a type, an
 * optional icon path and an optional StickerItem. The negative types mark the none and custom
 * entries, and MakeupPresenter numbers the other styles from 0.
 */
package r6;

public class MakeupItem {
    public static final int TYPE_NONE = -1, TYPE_CUSTOM = -2;

    /**
     * name holds a string resource id, not display text.
     */
    private final int name, color, type;
    private final String icon;
    private final StickerItem stickerItem;

    public MakeupItem(int name, int color, int type, String icon, StickerItem stickerItem) {
        this.name = name;
        this.color = color;
        this.type = type;
        this.icon = icon;
        this.stickerItem = stickerItem;
    }

    public int getName() { return name; }

    public int getColor() { return color; }

    public int getType() { return type; }

    public String getIcon() { return icon; }

    public StickerItem getStickerItem() { return stickerItem; }

    public boolean isNone() { return type == TYPE_NONE; }

    public boolean isCustom() { return type == TYPE_CUSTOM; }
}
