/*
 * Turns a search query into a coroutine launched in the stored scope. Mode 0 launches a
 * SearchCoroutine of kind 4, and any other mode launches one of kind 21. Both branches reject a
 * null query with NullPointerException before launching. Both return Unit without waiting for the
 * coroutine.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SearchTriggerHandler implements Action {

    public final byte mode;
    public final CoroutineScope scope;
    public final SearchRepository repository;

    public SearchTriggerHandler(CoroutineScope scope,
                                 SearchRepository repository, byte mode) {
        this.mode = mode;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object query) {
        Unit token = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                if (query == null) {
                    throw new NullPointerException();
                }
                // The query must be a String, or the cast throws ClassCastException before
                // anything is launched.
                Launch.launch(scope, null, new SearchCoroutine(
                        repository, (String) query, null, (byte) 4), 3);
                return token;
            }
            default: {
                if (query == null) {
                    throw new NullPointerException();
                }
                Launch.launch(scope, null, new SearchCoroutine(
                        repository, (String) query, null, (byte) 21), 3);
                return token;
            }
        }
    }
}
