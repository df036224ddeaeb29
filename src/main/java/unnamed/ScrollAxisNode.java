/*
 * Modifier node that publishes scroll semantics. It keeps a scrollListener, a qr5 axis range built
 * from two c73 callbacks, and an optional reverse listener, and writes them plus scrollState.c()
 * into the semantics receiver. initScrollAxisRange is the only code that reads enabled and
 * reverseDirection, so it must run again after either field changes.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ScrollAxisNode extends ModifierNode implements PlaybackHandle2 {
    public ComposerRef content;
    public x63 scrollState;
    public Orientation orientation;
    public boolean reverseDirection;
    public boolean enabled;

    public qr5 scrollAxisRange;
    public b73 reverseScrollListener;

    public final b73 scrollListener;

    public ScrollAxisNode(ComposerRef content, x63 scrollState, Orientation orientation, boolean reverseDirection, boolean enabled) {
        this.content = content;
        this.scrollState = scrollState;
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.enabled = enabled;
        // scrollListener is created once here and never rebuilt, unlike the range and the reverse
        // listener.
        this.scrollListener = new b73(this, (byte) 0);

        // Called from the constructor so that scrollAxisRange is non-null before applySemantics
        // can run.
        initScrollAxisRange();
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Returning false means Compose does not invalidate this node when the element updates it,
        // so field changes need explicit invalidation.
        return false;
    }

    public final void initScrollAxisRange() {
        this.scrollAxisRange = new qr5(new c73(this, (byte) 0), new c73(this, (byte) 1), this.enabled);
        if (this.reverseDirection) {
            this.reverseScrollListener = new b73(this, (byte) 1);
        } else {
            this.reverseScrollListener = null;
        }
    }


    @Override
    public final void applySemantics(SemanticsPropertyReceiver handle) {
        PlaybackUtils.p(handle);

        b73 listener = this.scrollListener;
        handle.set(jy5.P, listener);

        // Vertical orientation goes to PlaybackUtils.r, and every other orientation goes to
        // PlaybackUtils.h. Each null branch ends in throw null and never returns normally.
        if (this.orientation == Orientation.Vertical) {
            qr5 range = this.scrollAxisRange;
            if (range != null) {
                PlaybackUtils.r(handle, range);
            } else {
                Objects2.X("scrollAxisRange");
                throw null;
            }
        } else {
            qr5 range2 = this.scrollAxisRange;
            if (range2 != null) {
                PlaybackUtils.h(handle, range2);
            } else {
                Objects2.X("scrollAxisRange");
                throw null;
            }
        }

        b73 reverseListener = this.reverseScrollListener;
        // This is set only when reverseDirection was true at the last initScrollAxisRange call.
        if (reverseListener != null) {
            handle.set(yx5.f, new y2(null, reverseListener));
        }

        handle.set(yx5.C, new y2(null, new dy5(new c73(this, (byte) 2), (byte) 1)));

        uk0 info = this.scrollState.c();
        my5 key = jy5.f;
        o13 propertyDelegate = PlaybackUtils.a[24];
        key.getClass();
        handle.set(key, info);
    }
}
