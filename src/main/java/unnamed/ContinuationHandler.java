/*
 * Serves as a suspend block that writes one string into MutablePreferences, with the target key
 * chosen by state. invoke receives the preferences and a continuation, makes a fresh handler
 * through create, which binds the preferences as receiver, and runs invokeSuspend on it at once.
 * States 0 and 8 write ITEMS and remove ITEMS_CACHE. States 1 through 7 each write one other key.
 * Any other state writes ITEMS and leaves the cache alone. invokeSuspend returns Unit on every
 * path, so the work completes within the call.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.MutablePreferences;
public final class ContinuationHandler extends SuspendLambdaBase implements Callback2 {
    /**
     * Bound by create to the MutablePreferences being edited; invokeSuspend casts and uses it, so
     * it must be set before invokeSuspend runs.
     */
    public Object receiver;
    /**
     * Selects the preference key to write. Values 0 to 8 have their own cases, and anything else
     * falls to the default cases.
     */
    public final byte state;
    /**
     * The string value that gets stored; the preference key itself comes from state.
     */
    public final String key;

    /**
     * Leaves receiver null; only create fills it in.
     */
    public ContinuationHandler(String items, Continuation completion, byte state) {
        super(2, completion);
        this.state = state;
        this.key = items;
    }

    @Override
    public final Object invoke(Object editor, Object completion) {
        Unit unit = Unit.INSTANCE;
        ((ContinuationHandler) create((Continuation) completion, (MutablePreferences) editor)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte state = this.state;
        Unit unit = Unit.INSTANCE;
        String value = this.key;
        MutablePreferences editor = (MutablePreferences) this.receiver;
        switch (state) {
            case 0:
                {
                    // Rethrows if the result passed in carries a failure, before anything is
                    // written.
                    ResultKt.throwOnFailure(result);
                    // Setting ITEMS and removing ITEMS_CACHE happen in the same edit, so the new
                    // ITEMS value is never stored beside an old cached entry.
                    editor.set(PrefKeys.ITEMS, value);
                    Preferences.Key cacheKey = PrefKeys.ITEMS_CACHE;
                    editor.remove(cacheKey);
                    return unit;
                }
            case 1:
                // Cases 1 through 7 share one shape: check the result, store value under one key,
                // and return Unit.
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.MEDIA_TYPE, value);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.CATEGORIES, value);
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.TIME_TRACKER, value);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.LOUDNESS, value);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.REWIND, value);
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.CHAPTER, value);
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.SORT, value);
                return unit;
            case 8:
                {
                    // Same writes as case 0: ITEMS is set and ITEMS_CACHE is dropped.
                    ResultKt.throwOnFailure(result);
                    editor.set(PrefKeys.ITEMS, value);
                    Preferences.Key cacheKey = PrefKeys.ITEMS_CACHE;
                    editor.remove(cacheKey);
                    return unit;
                }
            // Unlike cases 0 and 8, this writes ITEMS but keeps ITEMS_CACHE.
            default:
                ResultKt.throwOnFailure(result);
                editor.set(PrefKeys.ITEMS, value);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte state = this.state;
        String items = this.key;
        return switch(state) {
            case 0 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 0);
                handler.receiver = value;
                yield handler;
            }
            case 1 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 1);
                handler.receiver = value;
                yield handler;
            }
            case 2 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 2);
                handler.receiver = value;
                yield handler;
            }
            case 3 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 3);
                handler.receiver = value;
                yield handler;
            }
            case 4 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 4);
                handler.receiver = value;
                yield handler;
            }
            case 5 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 5);
                handler.receiver = value;
                yield handler;
            }
            case 6 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 6);
                handler.receiver = value;
                yield handler;
            }
            case 7 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 7);
                handler.receiver = value;
                yield handler;
            }
            case 8 -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 8);
                handler.receiver = value;
                yield handler;
            }
            default -> {
                ContinuationHandler handler = new ContinuationHandler(items, completion, (byte) 9);
                handler.receiver = value;
                yield handler;
            }
        };
    }
}
