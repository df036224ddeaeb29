/*
 * Stores the arguments of a composable detail view. When the Compose runtime invokes it with a
 * Composer, it calls ComposeKit.renderDetails again with those arguments and returns Unit, which
 * lets it serve as a two-argument callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DeferredRequestFunction implements Callback2 {
    public final Owner source;
    public final String title;
    public final String album;
    public final String uri;
    public final String mimeType;
    public final ComposerRef primary;
    public final ComposerRef secondary;
    public final int width;
    public final int flags;
    public final short level;

    /**
     * Arguments are stored by position, not by name: value goes to uri, secondary to mimeType,
     * width to secondary, flags to width and level to flags, and level1 is narrowed to the short
     * level.
     */
    public DeferredRequestFunction(Owner source, String title, String album, String value,
                                   String secondary,
                                   ComposerRef primary,
                                   ComposerRef width,
                                   int flags,
                                   int level,
                                   int level1) {
        this.source = source;
        this.title = title;
        this.album = album;
        this.uri = value;
        this.mimeType = secondary;
        this.primary = primary;
        this.secondary = width;
        this.width = flags;
        this.flags = level;
        this.level = (short) level1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer uiComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The change argument above is unboxed and not passed on. The lowest bit is set on the
        // stored flags before ChangeFlags.update computes the value handed to renderDetails.
        int updatedFlags = ChangeFlags.update(this.flags | 1);
        ComposeKit.renderDetails(this.source, this.title, this.album, this.uri, this.mimeType, this.primary, this.secondary,
                this.width, uiComposer, updatedFlags, this.level);
        return Unit.INSTANCE;
    }
}
