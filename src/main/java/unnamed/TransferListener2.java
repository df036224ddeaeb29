package unnamed;

/**
 * Start notice, per-event delivery that may throw ParserException, and a request hook.
 */
public interface TransferListener2 {
    void onStart();
    void onEvent(int eventKind, ByteSource source) throws ParserException;
    void onRequest(
            TimestampAdjuster refreshTimestampAdjuster,
            Output attachmentsExtractor,
            ResultHandler requestCallback);
}
