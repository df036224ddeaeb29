/*
 * Media source wrapper that forwards media info, the live flag, duration, refresh and attach to
 * the delegate, or to MediaSources.EMPTY when the delegate is null. Its action callback is
 * computed once in the constructor by merging the given callback with the delegate's, and
 * createChild merges again with the child's callback. Release marks this source released and is
 * passed on to the delegate only when propagateClose is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to a parent source, or to the shared default when there is none, while combining the
 * parent's callback with its own.
 */
public final class LazyMediaSource extends AbstractMediaSource {
    public final AbstractMediaSource delegate;
    public final boolean wrapsOuter;
    public final boolean propagateClose;
    public final long timestampUs;

    public Function1 mediaPeriodId;

    public LazyMediaSource(AbstractMediaSource delegate, Function1 mediaPeriodId, boolean wrapsOuter, boolean propagateClose) {
        super(0L, MediaInfo.DEFAULT);
        this.delegate = delegate;
        this.wrapsOuter = wrapsOuter;
        this.propagateClose = propagateClose;
        // With no delegate, or with one whose getAction returns null, EMPTY's action takes its
        // place in the merge.
        Function1 delegateId = delegate != null ? delegate.getAction() : null;
        if (delegateId == null) {
            delegateId = MediaSources.EMPTY.action;
        }
        this.mediaPeriodId = MediaSources.merge(mediaPeriodId, delegateId, wrapsOuter);
        this.timestampUs = GeneralUtils.currentThreadId();
    }

    @Override
    public void release() {
        released = true;
        if (propagateClose) {
            if (delegate != null) {
                delegate.release();
            }
        }
    }

    @Override
    public MediaInfo getMediaInfo() {
        return getDelegate().getMediaInfo();
    }

    @Override
    public Function1 getAction() {
        return mediaPeriodId;
    }

    @Override
    public boolean isLive() {
        return getDelegate().isLive();
    }

    @Override
    public long getDurationUs() {
        return getDelegate().getDurationUs();
    }

    @Override
    public Function1 getAlternate() {
        return null;
    }

    @Override
    public void maybeThrowSourceError() {
        // Never returns normally: either Preconditions.fail throws, or the throw null that follows
        // raises a NullPointerException.
        Preconditions.fail();
        throw null;
    }

    @Override
    public void maybeThrowPeriodError() {
        Preconditions.fail();
        throw null;
    }

    @Override
    public void refresh() {
        getDelegate().refresh();
    }

    @Override
    public void attach(SourceListener listener) {
        getDelegate().attach(listener);
    }

    @Override
    public AbstractMediaSource createChild(Function1 mediaPeriodId) {
        Function1 combined = MediaSources.merge(mediaPeriodId, this.mediaPeriodId, true);
        // With wrapsOuter, the delegate builds the child from the merged callback; otherwise the
        // delegate builds one with null and MediaSources.wrap attaches the merged callback around
        // it.
        if (wrapsOuter) {
            return getDelegate().createChild(combined);
        } else {
            return MediaSources.wrap(getDelegate().createChild(null), combined, true);
        }
    }

    public AbstractMediaSource getDelegate() {
        AbstractMediaSource current = delegate;
        if (current != null) {
            return current;
        }
        return MediaSources.EMPTY;
    }
}
