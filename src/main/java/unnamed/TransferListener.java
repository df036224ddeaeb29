/*
 * Callbacks for a Loader.Loadable: progress, completion, cancellation and error, each given a
 * start time and duration. onError also gets the error count and returns a LoadErrorAction.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Loader;
import java.io.IOException;

public interface TransferListener {
    void onCancel(Loader.Loadable transfer, long startTime, long duration);

    void onComplete(Loader.Loadable transfer, long startTime, long duration, boolean released);

    Loader.LoadErrorAction onError(Loader.Loadable transfer, long startTime, long duration, IOException error, int errorCount);

    void onProgress(Loader.Loadable transfer, long startTime, long duration, int attempt);
}
