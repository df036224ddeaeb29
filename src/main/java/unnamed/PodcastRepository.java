package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

// The podcast repository: the playback controller's event flows (as an AppScope), the session bridge, the two
// dispatchers, and the signed-in user and server settings the local session syncer records with each session.
public final class PodcastRepository extends AppScope {
    public final Object bridge;
    public final Flow<SessionUser> user;
    public final Flow<ServerPrefs> settings;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    public PodcastRepository(Flow context, Flow counter, Object bridge,
                             CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher,
                             Flow<SessionUser> user, Flow<ServerPrefs> settings) {
        super(context, counter);
        this.bridge = bridge;
        this.user = user;
        this.settings = settings;
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
    }
}
