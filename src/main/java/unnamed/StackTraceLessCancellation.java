/*
 * A cancellation exception whose stack trace is set to a stored array chosen by stackTraceMode, so
 * capturing a trace never walks the stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class StackTraceLessCancellation extends CancellationException {
    public final byte stackTraceMode;

    public StackTraceLessCancellation(String message, byte stackTraceMode) {
        // Java assigns it only after super, so the fillInStackTrace that Throwable's constructor
        // calls reads mode 0.
        super(message);
        this.stackTraceMode = stackTraceMode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Modes 0 and 1 pick their own constants and any other value falls back to SealedMarkers;
        // returning this keeps the Throwable contract.
        switch (this.stackTraceMode) {
            case 0:
                setStackTrace(TraceConstants.EMPTY_STACK_TRACE);
                break;
            case 1:
                setStackTrace(TraceDefaults.EMPTY_STACK_TRACE);
                break;
            default:
                setStackTrace(SealedMarkers.EMPTY_STACK_TRACE);
                break;
        }
        return this;
    }
}
