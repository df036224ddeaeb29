package unnamed;

import kotlinx.coroutines.flow.Flow;

// The playback controller's event sources: the player's item changes (index, id pairs) and a counter flow.
public class AppScope {
    public final Flow context;
    public final Flow counter;

    public AppScope(Flow context, Flow counter) {
        this.context = context;
        this.counter = counter;
    }
}
