package unnamed;

/**
 * Callback for failures; the cause is passed unchanged as a Throwable.
 */
public interface ErrorCallback extends Callback {
    void onError(Throwable error);
}
