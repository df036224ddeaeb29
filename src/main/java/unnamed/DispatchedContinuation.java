package unnamed;

import kotlin.Result;

/**
 * Resumes continuation either through dispatcher or inline on the current thread's event loop.
 */
public final class DispatchedContinuation extends uh1 implements sv0, bu0 {
    public static final long reusableContinuationOffset;
    private volatile Object _reusableCancellableContinuation$volatile;
    public final jv0 dispatcher;
    public final cu0 continuation;
    public Object state;
    public final Object countOrElement;

    static {
        try {
            // The field name must match the declaration exactly. If it does not, class
            // initialization fails.
            reusableContinuationOffset = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public DispatchedContinuation(jv0 coroutineDispatcher, cu0 continuationImpl) {
        super(-1);
        this.dispatcher = coroutineDispatcher;
        this.continuation = continuationImpl;
        this.state = to.z;
        this.countOrElement = ya0.J(continuationImpl.getContext());
    }

    @Override
    public final bu0 c() {
        return this;
    }

    @Override
    public final sv0 f() {
        return continuation;
    }

    @Override
    public final Object h() {
        // Returns the pending state and resets it to to.z, so it is consumed only once.
        Object obj = state;
        state = to.z;
        return obj;
    }

    @Override
    public final hv0 i() {
        return continuation.getContext();
    }

    @Override
    public final void j(Object obj) {
        Object completedExceptionally;
        hv0 context;
        Throwable exception = Result.exceptionOrNull_impl(obj);
        if (exception == null) {
            completedExceptionally = obj;
        } else {
            // A failed result is stored wrapped in hn0 together with its exception.
            completedExceptionally = new hn0(exception, false);
        }
        cu0 continuationImpl = this.continuation;
        context = continuationImpl.getContext();
        jv0 coroutineDispatcher = this.dispatcher;
        if (to.j0(coroutineDispatcher, context)) {
            // state and m are set before handing this to the dispatcher, which reads them when it
            // runs.
            state = completedExceptionally;
            m = 0;
            to.i0(coroutineDispatcher, continuationImpl.getContext(), this);
        } else {
            // No dispatch needed: queue on the thread's loop if it is already busy, otherwise resume inline.
            n22 eventLoop = cw6.a();
            // The threshold is 1L << 32. At or above it, the state is stored and the continuation
            // is queued instead of resumed nested.
            if (eventLoop.m >= 4294967296L) {
                state = completedExceptionally;
                m = 0;
                eventLoop.T(this);
            } else {
                // Every U(true) is matched by S(true) on each exit path, including the rethrow
                // below.
                eventLoop.U(true);
                try {
                    hv0 context2 = continuationImpl.getContext();
                    Object context3 = ya0.O(context2, this.countOrElement);
                    try {
                        continuationImpl.resumeWith(obj);
                    } finally {
                        // The context swap is undone even when the resume throws.
                        ya0.I(context2, context3);
                    }
                    // Drains tasks queued during the resume before releasing the loop.
                    while (eventLoop.W()) {
                    }
                } catch (Throwable th) {
                    try {
                        // If g itself throws, the loop is released before the error propagates.
                        g(th);
                    } catch (Throwable fatal) {
                        eventLoop.S(true);
                        throw fatal;
                    }
                }
                eventLoop.S(true);
            }
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + xk0.i0(continuation) + ']';
    }

    /**
     * The unchecked cast lets the static initializer throw any Throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
