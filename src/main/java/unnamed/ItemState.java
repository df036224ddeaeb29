/*
 * Holds an item's content and an optional extra value, with equality over both fields. The
 * one-argument constructor leaves extra null, and copy$default builds a new instance rather than
 * changing this one.
 */
package unnamed;

import java.util.Objects;

// An item's state holding its content.
public final class ItemState {
    public final Object content;
    public final Object extra;

    /**
     * Passes null for extra, so new ItemState(c) equals new ItemState(c, null).
     */
    public ItemState(Object content) {
        this(content, null);
    }

    public ItemState(Object content, Object extra) {
        this.content = content;
        this.extra = extra;
    }

    // Null arguments keep the old value.
    public static ItemState copy$default(ItemState s, Object content, Object extra, int mask) {
        return new ItemState(content != null ? content : s.content, extra != null ? extra : s.extra);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemState)) {
            return false;
        }
        ItemState o = (ItemState) other;
        return Objects.equals(content, o.content) && Objects.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, extra);
    }

    @Override
    public String toString() {
        return "ItemState(content=" + content + ")";
    }
}
