/*
 * Two-argument suspend lambda over a Router, where mode picks one of two actions on the router's
 * pending ItemBuffer. Mode 0 creates a buffer if none is pending and, when the router has a
 * source, launches a CombinedFlow feeding it. Mode 1 takes the pending buffer, launches a
 * CombinedFlow over a BufferSnapshot of it and clears the slot. invoke builds a fresh instance
 * with create and runs its body at once.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
public final class RouteDispatchContinuation extends SuspendLambdaBase implements Callback2 {
    public final byte mode;
    public final Router this$0;

    public RouteDispatchContinuation(final Router router, final Continuation completion, final byte mode) {
        super(2, completion);
        this.mode = mode;
        this.this$0 = router;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        // The fresh instance keeps this mode so it runs the same branch; the value argument is not
        // used.
        var inner = mode;
        var outer = this.this$0;
        switch (inner) {
            case 0:
                return new RouteDispatchContinuation(outer, completion, (byte) 0);
            default:
                return new RouteDispatchContinuation(outer, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        var alternate = mode;
        var unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (alternate) {
            case 0:
                ((RouteDispatchContinuation) this.create(completion, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((RouteDispatchContinuation) this.create(completion, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        var alternate = mode;
        var unit = Unit.INSTANCE;
        var router = this.this$0;
        switch (alternate) {
            case 0:
                // A failed resume value is rethrown before the router is touched.
                ResultChecks.throwOnFailure(value);
                // The null check makes mode 0 idempotent: calling it again while a buffer is
                // pending launches nothing.
                if (router.pendingBuffer == null) {
                    var buffer = new ItemBuffer();
                    var source = router.source;
                    if (source != null) {
                        Launcher.launch(router.scope(), null, new CombinedFlow(source, buffer, null, (byte) 0), 3);
                    }

                    // The buffer is stored even without a source, so a later mode 1 call still
                    // finds and clears it.
                    router.pendingBuffer = buffer;
                }

                return unit;
            default:
                ResultChecks.throwOnFailure(value);
                var itemBuffer = router.pendingBuffer;
                if (itemBuffer != null) {
                    var snapshot = new BufferSnapshot(itemBuffer);
                    var source = router.source;
                    if (source != null) {
                        Launcher.launch(router.scope(), null, new CombinedFlow(source, snapshot, null, (byte) 1), 3);
                    }

                    // Clearing the slot lets the next mode 0 start a new buffer. With no pending
                    // buffer, mode 1 does nothing.
                    router.pendingBuffer = null;
                }

                return unit;
        }
    }
}
