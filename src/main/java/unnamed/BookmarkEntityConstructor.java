/*
 * Exposes the BookmarkEntity constructor as a five-argument function object, so code that works
 * with Function5 can build entities from untyped arguments. The shared instance in the static
 * field carries the constructor's arity and descriptor. invoke casts each argument and calls the
 * constructor directly.
 */
package unnamed;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BookmarkEntityConstructor extends FunctionReferenceImpl implements Function5 {
    public static final BookmarkEntityConstructor constructor = new BookmarkEntityConstructor(5,
            BookmarkEntity.class, "<init>",
            "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJ)V",
            0);

    public BookmarkEntityConstructor(int arity, Class owner, String name,
            String signature, int spread) {
        super(arity, owner, name, signature, spread);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        String first = (String) p0;
        String second = (String) p1;
        String third = (String) p2;
        // The last two arguments may be any Number, and longValue converts them, so an Integer 5
        // becomes 5L.
        long firstLong = ((Number) p3).longValue();
        long secondLong = ((Number) p4).longValue();
        // getClass throws NullPointerException on a null string, so all three string arguments
        // must be non-null before construction.
        first.getClass();
        second.getClass();
        third.getClass();
        return new BookmarkEntity(first, second, third, firstLong, secondLong);
    }
}
