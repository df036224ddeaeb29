package unnamed;

import kotlin.coroutines.Continuation;

// Frame of MediaSessionHelper.downloadFile across the download's suspension.
public final class DownloadContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public EditItemUiState state;
    public Attachment attachment;
    public final MediaSessionHelper owner;

    public DownloadContinuation(MediaSessionHelper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The file id is only read before the suspension.
        return this.owner.downloadFile(this.state, "", this);
    }
}
