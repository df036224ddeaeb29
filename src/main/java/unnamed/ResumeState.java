/*
 * Holds the suspended state of a setServerUrl call: url survives suspension and label tracks
 * progress. invokeSuspend records the result, sets label's top bit and calls setServerUrl again
 * with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationBase {
    public String url;
    public Object result;
    public int label;
    public final AudiobookSyncClient client;

    public ResumeState(AudiobookSyncClient audiobookSyncClient, Continuation continuationBase) {
        super(continuationBase);
        this.client = audiobookSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.setServerUrl(null, this);
    }
}
