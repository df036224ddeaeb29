/*
 * Wraps a coroutine continuation together with a dispatcher, so that resuming it either hands this
 * object to to.i0 as a task or resumes the wrapped continuation on the current thread. resumeWith
 * turns a failed Result into CompletedExceptionally and stores it in state with resumeMode 0
 * before any hand-off; takeState later reads that value once and resets it. On the inline path the
 * wrapped continuation is resumed under the thread's EventLoop, and queued unconfined events are
 * then drained. The static block looks up the Unsafe offset of the volatile reusable-continuation
 * field.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;

public final class DispatchedContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {
    /**
     * Offset of _reusableCancellableContinuation$volatile for use with UnsafeHolder.UNSAFE; it is
     * resolved once, in the static block below.
     */
    public static final long reusableContinuationOffset;
    private volatile Object _reusableCancellableContinuation$volatile;
    public final CoroutineDispatcher dispatcher;
    public final ContinuationImpl continuation;
    /**
     * Set by resumeWith before the task is handed off and reset to to.z by takeState, so each
     * stored result is read once.
     */
    public Object state;
    /**
     * Computed once from the wrapped continuation's context and passed to ya0.O on every inline
     * resume.
     */
    public final Object countOrElement;

    static {
        try {
            reusableContinuationOffset = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable unwrapped; the outer throw only satisfies
            // Java's definite-assignment rule for the final field.
            throw rethrow$(undeclared$);
        }
    }

    public DispatchedContinuation(CoroutineDispatcher coroutineDispatcher, ContinuationImpl continuationImpl) {
        // Starts with resume mode -1; resumeWith sets resumeMode to 0 before either hand-off.
        super(-1);
        this.dispatcher = coroutineDispatcher;
        this.continuation = continuationImpl;
        this.state = to.z;
        this.countOrElement = ya0.J(continuationImpl.getContext());
    }

    @Override
    public final Continuation getDelegate$kotlinx_coroutines_core() {
        return this;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // The wrapped continuation is the next frame for stack walking, and this wrapper reports
        // no element of its own.
        return continuation;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final Object takeState$kotlinx_coroutines_core() {
        // Read-and-reset, so a second call with no resumeWith in between returns to.z.
        Object obj = state;
        state = to.z;
        return obj;
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        Object completedExceptionally;
        CoroutineContext context;
        // Only a Result.Failure counts as failure; any other object, null included, is a success
        // value.
        Throwable exception = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (exception == null) {
            completedExceptionally = obj;
        } else {
            // Example: a failed Result holding an IOException becomes
            // CompletedExceptionally(IOException, false), while a success value "x" is stored
            // unchanged.
            completedExceptionally = new CompletedExceptionally(exception, false);
        }
        ContinuationImpl continuationImpl = this.continuation;
        context = continuationImpl.getContext();
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        // When to.j0 accepts this dispatcher and context, the result is stored and this task goes
        // to to.i0; otherwise it is handled on this thread.
        if (to.j0(coroutineDispatcher, context)) {
            // state and resumeMode are set before the hand-off because the task reads them when it
            // runs.
            state = completedExceptionally;
            resumeMode = 0;
            to.i0(coroutineDispatcher, continuationImpl.getContext(), this);
        } else {
            // No dispatch needed: queue on the thread's loop if it is already busy, otherwise resume inline.
            EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            if (eventLoop.isUnconfinedLoopActive()) {
                // Stored the same way as on the dispatched path, since the event loop runs this
                // task later and reads state then.
                state = completedExceptionally;
                resumeMode = 0;
                eventLoop.dispatchUnconfined(this);
            } else {
                // Every exit from this block decrements the count once: in the catch before
                // rethrowing, or after it.
                eventLoop.incrementUseCount(true);
                try {
                    CoroutineContext context2 = continuationImpl.getContext();
                    // The value returned by ya0.O is passed back to ya0.I in the finally, so the
                    // pair is kept even when the resume throws.
                    Object context3 = ya0.O(context2, this.countOrElement);
                    try {
                        // The original Result object is passed on here, not the
                        // CompletedExceptionally wrapper.
                        continuationImpl.resumeWith(obj);
                    } finally {
                        ya0.I(context2, context3);
                    }
                    // Drains events queued during the inline resume, such as resumes that took the
                    // dispatchUnconfined branch above, until none remain.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable th) {
                    try {
                        // Throwables from the resume or the drain go here; only if the handler
                        // itself throws is the count released early and the error propagated.
                        handleFatalException$kotlinx_coroutines_core(th);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + xk0.i0(continuation) + ']';
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
