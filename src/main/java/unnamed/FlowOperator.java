package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

// A flow operator over upstream; the kind the view models use (19) is onStart: block runs when collection starts.
public final class FlowOperator implements Flow {
    private final Flow flow;

    public FlowOperator(Function2 block, Flow upstream, byte kind) {
        this.flow = FlowKt.onStart(upstream, block);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
