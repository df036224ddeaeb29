/*
 * Resumable frame for StringPref.save: invokeSuspend records the resumed result, sets the top bit
 * of label while keeping its lower bits, and calls save again with two null arguments and this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationBase
{
    public Object result;
    public int label;
    public DeleteFile sourceBox;
    public EditItemUiState sourceState;
    public final StringPref owner;
    
    public SuspendContinuation3 ( final StringPref owner , final Continuation callerFrame) {
        super(callerFrame);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend ( final Object result ) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save ( null , null , this );
    }
}
