package unnamed;

import androidx.media3.exoplayer.upstream.Loader;
import java.io.IOException;

/**
 * Transfer callbacks. onError receives the running error count and returns the action to take
 * next.
 */
public interface TransferListener {
    void onCancel(Transfer transfer, long startTime, long duration);

    void onComplete(Transfer transfer, long startTime, long duration, boolean released);

    Loader.LoadErrorAction onError(Transfer transfer, long startTime, long duration, IOException error, int errorCount);

    void onProgress(Transfer transfer, long startTime, long duration, int attempt);
}
