/*
 * Continuation for a suspended setSubtitlesEnabled(false) call: on resume it stores the result,
 * sets the sign bit of label, and re-enters that call with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationBase {
    public boolean flag;
    public Object result;
    public int label;
    public final SessionBridge owner;

    public ResumableContinuation(SessionBridge session, Continuation context) {
        super(context);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setSubtitlesEnabled(false, this);
    }
}
