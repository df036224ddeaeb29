package unnamed;

import android.content.Context;

/**
 * UserEntity's column adapters: type (enum name), librariesAccessible and itemTagsAccessible (comma lists);
 * built from a context alone (SwitchingProvider2 id 33), it is the playback tracker's part holding that context.
 */
public final class CompositeValue {
    public final ValueCodec typeAdapter;
    public final ValueCodec librariesAccessibleAdapter;
    public final ValueCodec itemTagsAccessibleAdapter;
    public final byte kind;
    public final Context context;

    public CompositeValue(ValueCodec typeAdapter, ValueCodec librariesAccessibleAdapter, ValueCodec itemTagsAccessibleAdapter, byte kind) {
        this.typeAdapter = typeAdapter;
        this.librariesAccessibleAdapter = librariesAccessibleAdapter;
        this.itemTagsAccessibleAdapter = itemTagsAccessibleAdapter;
        this.kind = kind;
        this.context = null;
    }

    public CompositeValue(Context context) {
        this.typeAdapter = null;
        this.librariesAccessibleAdapter = null;
        this.itemTagsAccessibleAdapter = null;
        this.kind = 0;
        this.context = context;
    }
}
