/*
 * Scroll state holding integer cells for offsets, a scrolling flag and two derived boolean states,
 * while the scrolling itself runs in a ScrollSystem built over a ScrollAdapter of this object.
 * Methods a and c read the derived states, and b, d and e forward to the ScrollSystem.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
public final class ScrollPosition implements os5 {
    /**
     * One shared pair of a save lambda and a restore lambda, built once for all instances.
     */
    public static final SessionBridge SPRING_SPEC = new SessionBridge(new SaveLambda((byte) 29), new RestoreLambda((byte) 25));
    public final IntCell canScrollBackwardState;
    public final IntCell minOffset;
    public final IntCell maxOffset;
    public final ValueHolder isScrollingState;
    public final DerivedValue canScrollForwardState;
    public final DerivedValue isAtEndState;
    public final SourceConfig pendingFling;
    public final IntCell maxOffsetPx;
    public final ScrollSystem scrollSystem;
    public float velocity;

    public ScrollPosition(int i) {
        this.canScrollBackwardState = new IntCell(i);
        this.minOffset = new IntCell(0);
        this.maxOffset = new IntCell(0);
        this.isScrollingState = SnapshotFactory.mutableStateOf(Boolean.FALSE);
        this.pendingFling = new SourceConfig();
        // Starts at Integer.MAX_VALUE rather than 0.
        this.maxOffsetPx = new IntCell(Integer.MAX_VALUE);
        this.scrollSystem = new ScrollSystem(new ScrollAdapter(this, (byte) 26));
        // Both derived states capture this and are built after every other field is set.
        this.canScrollForwardState = Snapshots.derivedStateOf(new ScrollLambda(this, (byte) 0));
        this.isAtEndState = Snapshots.derivedStateOf(new ScrollLambda(this, (byte) 1));
    }

    @Override
    public final boolean a() {
        return ((Boolean) this.isAtEndState.getValue()).booleanValue();
    }

    @Override
    public final boolean b() {
        return this.scrollSystem.b();
    }

    @Override
    public final boolean c() {
        return ((Boolean) this.canScrollForwardState.getValue()).booleanValue();
    }

    @Override
    public final Object d(MutatePriority priority, Callback2 callback2, Continuation continuationBase) {
        Object scrollBy = this.scrollSystem.d(priority, callback2, continuationBase);
        // A suspended scroll returns COROUTINE_SUSPENDED as it is, and any finished result is
        // replaced by Unit.
        if (scrollBy == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scrollBy;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float e(float f) {
        return this.scrollSystem.e(f);
    }
}
