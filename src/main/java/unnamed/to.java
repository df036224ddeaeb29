/*
 * Static forwarders to kotlinx.coroutines: launching a job whose context and start are chosen by a
 * mask, switching context with withContext, a context element's default get, minusKey and plus,
 * and a dispatcher's isDispatchNeeded and dispatch pair. z is looked up once by reflection when
 * the class initialises. The other members hold no state.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

// R8-merged holder: its kotlinx.coroutines / kotlin.coroutines members (launch, withContext, context element defaults, dispatch).
public final class to {
    /**
     * This is set while the class initialises. If the field cannot be read, undefined throws, and
     * the first use of this class then fails with ExceptionInInitializerError.
     */
    public static final Object z = undefined();

    // A mask without bit 2 passes a start: UNDISPATCHED, the one non-default start the callers keep.
    public static Job a0(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Mask bit 1, or a null context, gives EmptyCoroutineContext. For example, mask 0 with a
        // dispatcher as the context launches on that dispatcher with UNDISPATCHED, while mask 3
        // launches in the scope's own context with DEFAULT.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED, block);
    }

    public static Object r0(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static CoroutineContext.Element R(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext b0(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext e0(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    // DispatchedContinuation's UNDEFINED state symbol (private in the library; its accessor is synthetic).
    private static Object undefined() {
        try {
            Field field = DispatchedContinuationKt.class.getDeclaredField("UNDEFINED");
            // The field is private, so without setAccessible the get call would throw
            // IllegalAccessException, which would surface here as an IllegalStateException.
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean j0(CoroutineDispatcher dispatcher, CoroutineContext context) {
        // A false answer means the block may run on the current thread rather than going through
        // dispatch.
        return dispatcher.isDispatchNeeded(context);
    }

    public static void i0(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
