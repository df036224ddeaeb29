/*
 * Continuation state for AudiobookSyncClient.updateProgress. On resume it stores the result, sets
 * the top bit of label, and calls updateProgress again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SendPayloadState extends ContinuationBase {
    public ProgressData holder;
    public Object result;
    public int label;
    public final AudiobookSyncClient owner;

    public SendPayloadState(AudiobookSyncClient audiobookSyncClient, Continuation continuation) {
        super(continuation);
        this.owner = audiobookSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateProgress(null, this);
    }
}
