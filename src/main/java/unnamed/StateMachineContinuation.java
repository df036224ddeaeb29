/*
 * Suspension frame for MediaItemMapper.collectEntries. Its collection, iterator, string and int
 * fields keep loop state across suspensions. invokeSuspend records the resumed result and
 * re-enters collectEntries with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.Iterator;

public final class StateMachineContinuation extends ContinuationBase {

    public final MediaItemMapper this$0;
    public Collection L$0;
    public Iterator L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public Collection L$7;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as resumed before it is passed back into
        // collectEntries.
        this.label |= Integer.MIN_VALUE;

        return this.this$0.collectEntries(null, this);
    }

    public StateMachineContinuation(MediaItemMapper mapper, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = mapper;
    }
}
