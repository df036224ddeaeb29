/*
 * Function reference to SemaphoreSegments.createSegment, exposed as a two-argument callback. Given
 * a boxed id and the previous segment, it builds a new SemaphoreSegment linked to that segment,
 * with 0 as the third constructor argument. CREATE_SEGMENT is the one instance, created during
 * static initialisation.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentCreatorFunction extends FunctionReferenceImpl implements Callback2 {

    public static final SegmentCreatorFunction CREATE_SEGMENT;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed and is unboxed through Number; a non-numeric argument fails with
        // ClassCastException.
        long id = ((Number) obj).longValue();
        SemaphoreSegment segment = (SemaphoreSegment) obj2;
        int segmentSize = SemaphoreSegments.SEGMENT_SIZE;
        return new SemaphoreSegment(id, segment, 0);
    }

    static {
        // Arity 2 and the JVM signature describe the referenced createSegment(long,
        // SemaphoreSegment) method.
        SegmentCreatorFunction segmentCallback = new SegmentCreatorFunction(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
        CREATE_SEGMENT = segmentCallback;
    }

    public SegmentCreatorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
