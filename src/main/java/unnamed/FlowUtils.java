/*
 * Static helpers for flows. flowOn builds a FlowMapper of kind 0, so the source runs on the given
 * context when collected. wrap turns a query into a MappedSource. firstOrNull returns the first
 * value, or null for an empty flow.
 */
package unnamed;

import app.cash.sqldelight.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// R8-merged holder: its kotlinx.coroutines.flow members (flowOn, firstOrNull) and sqldelight's asFlow (wrap).
public final class FlowUtils {
    public static FlowMapper flowOn(Flow flow, CoroutineContext context) {
        return new FlowMapper(flow, context, (byte) 0);
    }

    public static MappedSource wrap(Query query) {
        return new MappedSource(query);
    }

    public static Object firstOrNull(Flow flow, Continuation continuation) {
        return FlowKt.firstOrNull(flow, continuation);
    }
}
