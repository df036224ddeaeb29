package unnamed;

import kotlin.coroutines.Continuation;

// coil's SizeResolver: f is its suspend size().
public interface va6 extends coil3.size.SizeResolver {
    Object f(Continuation continuation);

    @Override
    default Object size(Continuation continuation) {
        return f(continuation);
    }
}
