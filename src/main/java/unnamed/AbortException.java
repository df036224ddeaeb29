package unnamed;

/** Thrown to abort the work in progress. */
public final class AbortException extends RuntimeException {
}
