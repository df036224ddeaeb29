package unnamed;

import kotlin.Unit;

/**
 * ActionTask case 13, moved out unchanged of that R8-merged class (left out): the names list's refresh (payload: its
 * ListViewModel), which reloads the names from the server.
 */
public final class NamesRefresh implements ComposerRef {
    public final byte type;
    public final Object payload;

    public NamesRefresh(Object obj, byte b) {
        this.type = b;
        this.payload = obj;
    }

    @Override // unnamed.ComposerRef
    public final Object invoke() {
                ((ListViewModel) this.payload).handleEvent(RefreshEvent.INSTANCE);
                return Unit.INSTANCE;
    }
}
