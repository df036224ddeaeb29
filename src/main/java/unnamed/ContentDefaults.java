/*
 * Holds a shared spacing value and a padding built from 12, 0, 12, 0.
 */
package unnamed;

public abstract class ContentDefaults {
    public static final float DEFAULT_SPACING = ya0.D;
    public static final ps4 CONTENT_PADDING = new ps4(12.0F, 0.0F, 12.0F, 0.0F);
}
