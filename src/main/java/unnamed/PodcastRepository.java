package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

// The podcast repository: the playback controller's event flows (as an AppScope), the session bridge and the two dispatchers.
public final class PodcastRepository extends AppScope {
    public final Object bridge;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    public PodcastRepository(Flow context, Flow counter, Object bridge,
                             CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher) {
        super(context, counter);
        this.bridge = bridge;
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
    }
}
