package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (build-A name). */
public abstract class cu0 extends ContinuationImpl {
    public cu0(Continuation<Object> completion) {
        super(completion);
    }
}
