package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The open RSS feed's field's trailing slot (composer, changed): its copy button, handing the feed to onCopy.
public final class DirectorySlot implements Function2<Object, Object, Object> {
    public final Action onCopy;
    public final FeedInfo feedInfo;
    public final byte kind;

    public DirectorySlot(Action onCopy, FeedInfo feedInfo, byte kind) {
        this.onCopy = onCopy;
        this.feedInfo = feedInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        RssFeedSlots.copyButton(onCopy, feedInfo, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
