/*
 * Collects the exceptions raised while something finishes: the first becomes the root cause and
 * later distinct ones go into a holder field, next to a ListNode and a completing flag. All three
 * mutable fields are read and written with Unsafe volatile accesses at offsets resolved once in
 * the static block. sealAndGetExceptions returns everything gathered in one list and then replaces
 * the holder with SealedMarkers.SEALED.
 */
package unnamed;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class FinishingState implements CompletionState {
    public static final long isCompletingOffset;
    public static final long rootCauseOffset;
    public static final long exceptionsHolderOffset;
    /**
     * Holds null, one Throwable, an ArrayList of Throwables, or SealedMarkers.SEALED once sealed,
     * and is only accessed through exceptionsHolderOffset.
     */
    private volatile Object _exceptionsHolder$volatile;
    public final ListNode list;
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;

    static {
        try {
            // Offsets are looked up by field name, so renaming any of the three volatile fields
            // makes class initialization fail.
            isCompletingOffset = UnsafeHolder.UNSAFE.objectFieldOffset(FinishingState.class.getDeclaredField("_isCompleting$volatile"));
            rootCauseOffset = UnsafeHolder.UNSAFE.objectFieldOffset(FinishingState.class.getDeclaredField("_rootCause$volatile"));
            exceptionsHolderOffset = UnsafeHolder.UNSAFE.objectFieldOffset(FinishingState.class.getDeclaredField("_exceptionsHolder$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public FinishingState(ListNode list, Throwable th) {
        this.list = list;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = th;
    }

    public final void addException(Throwable th) {
        Throwable rootCause = getRootCause();
        // The first exception seen becomes the root cause, and one identical to the current root
        // cause is dropped.
        if (rootCause == null) {
            UnsafeHolder.UNSAFE.putObjectVolatile(this, rootCauseOffset, th);
        } else if (th != rootCause) {
            long j2 = exceptionsHolderOffset;
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            Object objectVolatile = unsafe.getObjectVolatile(this, j2);
            // The holder grows from null to one Throwable, then to an ArrayList on the second
            // distinct entry; once it is a list, entries are appended with no identity check.
            if (objectVolatile == null) {
                unsafe.putObjectVolatile(this, j2, th);
            } else if (objectVolatile instanceof Throwable) {
                if (th != objectVolatile) {
                    ArrayList arrayList2 = new ArrayList(4);
                    arrayList2.add(objectVolatile);
                    arrayList2.add(th);
                    unsafe.putObjectVolatile(this, j2, arrayList2);
                }
            } else if (objectVolatile instanceof ArrayList) {
                ((ArrayList) objectVolatile).add(th);
            } else {
                Check.require(objectVolatile, "State is ");
            }
        }
    }

    @Override // unnamed.CompletionState
    public final boolean hasNoRootCause() {
        return getRootCause() == null;
    }

    public final Throwable getRootCause() {
        return (Throwable) UnsafeHolder.UNSAFE.getObjectVolatile(this, rootCauseOffset);
    }

    @Override // unnamed.CompletionState
    public final ListNode getList() {
        return this.list;
    }

    public final boolean isCancelling() {
        return getRootCause() != null;
    }

    public final boolean isCompleting() {
        // True only when the completing field holds 1; the constructor starts it at 0.
        return UnsafeHolder.UNSAFE.getIntVolatile(this, isCompletingOffset) == 1;
    }

    public final ArrayList sealAndGetExceptions(Throwable th) {
        ArrayList arrayList;
        long j2 = exceptionsHolderOffset;
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        Object objectVolatile = unsafe.getObjectVolatile(this, j2);
        if (objectVolatile == null) {
            arrayList = new ArrayList(4);
        } else if (objectVolatile instanceof Throwable) {
            arrayList = new ArrayList(4);
            arrayList.add(objectVolatile);
        } else if (objectVolatile instanceof ArrayList) {
            // A held ArrayList is reused, so the returned list is the same object the holder
            // pointed to.
            arrayList = (ArrayList) objectVolatile;
        } else {
            Check.require(objectVolatile, "State is ");
            return null;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            // The root cause goes to index 0 and th goes last unless it is null or equals the root
            // cause; for example root e1, holder e2 and th e3 give [e1, e2, e3].
            arrayList.add(0, rootCause);
        }
        if (th != null && !th.equals(rootCause)) {
            arrayList.add(th);
        }
        // After sealing, any later addException call that reaches the holder lands in the
        // Check.require branch instead of extending the returned list.
        unsafe.putObjectVolatile(this, j2, SealedMarkers.SEALED);
        return arrayList;
    }

    @Override
    public final String toString() {
        return "Finishing[cancelling=" + isCancelling() + ", completing=" + isCompleting() + ", rootCause=" + getRootCause() + ", exceptions=" + UnsafeHolder.UNSAFE.getObjectVolatile(this, exceptionsHolderOffset) + ", list=" + this.list + "]";
    }

    // Rethrows any throwable without declaring it, so the static initializer can propagate reflection failures.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
