/*
 * Acts as a two-argument function object whose stored byte picks the behaviour, with only kind 0
 * handled. Kind 0 treats the arguments as a Compose Composer and change flags, and reads flows
 * from the MainActivity target's settings and auth repositories. It collects four of them as State
 * and hands two booleans plus a remembered content lambda, which captures the other two states, to
 * Switches.render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;
import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import dev.halim.shelfdroid.core.ui.screen.MainActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DispatchLambda implements FlowFunction2 {
    /**
     * Selects the switch branch in invoke; both constructors set it and it cannot change
     * afterwards.
     */
    public final byte kind;
    /**
     * For kind 0 this must be a MainActivity, because invoke casts it without a check.
     */
    public final Object target;

    public DispatchLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer s = (Composer) obj;
                Unit unit2 = Unit.INSTANCE;
                MainActivity activity = (MainActivity) this.target;
                int intValue = (Integer) obj2;
                int i = MainActivity.ROOT_INDEX;
                Object marker = Composer.Companion.getEmpty();
                // For intValue 6, 6 & 3 is 2, so the first argument is false and 6 & 1 is 0; the
                // else branch then skips the whole group instead of re-reading the repositories.
                if (s.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ModuleRegistry moduleRegistry = activity.settingsRepository;
                    if (moduleRegistry != null) {
                        // The fallback values passed here differ: TRUE for the cache flow and
                        // FALSE for the factories flow.
                        State collectAsState = Actions.collectAsState((Flow) moduleRegistry.cache, Boolean.TRUE, s, 48);
                        ModuleRegistry moduleRegistry2 = activity.settingsRepository;
                        if (moduleRegistry2 != null) {
                            State collectAsState2 = Actions.collectAsState((Flow) moduleRegistry2.factories, Boolean.FALSE, s, 48);
                            AppCore appCore = activity.authStateRepository;
                            if (appCore != null) {
                                Flow byteSwitchFlow = (Flow) appCore.second;
                                // The ObserveLambda is kept in the composer's slot table and
                                // rebuilt only when the activity changed or the slot still holds
                                // the empty marker, so a recomposition reuses the same observer.
                                boolean changed = s.changed(activity);
                                Object nextSlot = s.rememberedValue();
                                if (changed || nextSlot == marker) {
                                    nextSlot = new ObserveLambda(activity, null, (byte) 1);
                                    s.updateRememberedValue(nextSlot);
                                }
                                FlowFunction2 observer = (FlowFunction2) nextSlot;
                                CoroutineContext context = EmptyCoroutineContext.INSTANCE;
                                // The initial value is whatever CommonUtils.runBlocking returns
                                // for the remembered observer with an empty context, and it is
                                // evaluated each time this body runs.
                                State collectAsState3 = Actions.collectAsState(byteSwitchFlow, CommonUtils.runBlocking(context, observer), s, 0);
                                AppCore appCore2 = activity.authStateRepository;
                                if (appCore2 != null) {
                                    Flow flowKey = (Flow) appCore2.third;
                                    boolean changed2 = s.changed(activity);
                                    Object nextSlot2 = s.rememberedValue();
                                    if (changed2 || nextSlot2 == marker) {
                                        // Uses the same remember pattern as above, but the
                                        // ObserveLambda built here has kind 0 instead of 1, so
                                        // each auth flow gets its own observer.
                                        nextSlot2 = new ObserveLambda(activity, null, (byte) 0);
                                        s.updateRememberedValue(nextSlot2);
                                    }
                                    FlowFunction2 observer2 = (FlowFunction2) nextSlot2;
                                    State collectAsState4 = Actions.collectAsState(flowKey, CommonUtils.runBlocking(context, observer2), s, 0);
                                    // Only the two settings booleans are read here; the two auth
                                    // states go into CombineLambda, so they are read inside the
                                    // remembered content lambda, not in this call.
                                    Switches.render(
                                            (Boolean) collectAsState.getValue(),
                                            (Boolean) collectAsState2.getValue(),
                                            ComposableLambdaKt.rememberComposableLambda(
                                                    1143874859, true,
                                                    new CombineLambda(activity, collectAsState3, collectAsState4, (byte) 0),
                                                    s, 54
                                            ),
                                            s,
                                            384
                                    );
                                } else {
                                    // Each repository field is read twice and checked for null
                                    // both times, so a null at either read ends here; the throw
                                    // null statement only runs if throwUninitialized returns
                                    // normally.
                                    Objects2.throwUninitialized("authStateRepository");
                                    throw null;
                                }
                            } else {
                                Objects2.throwUninitialized("authStateRepository");
                                throw null;
                            }
                        } else {
                            Objects2.throwUninitialized("settingsRepository");
                            throw null;
                        }
                    } else {
                        Objects2.throwUninitialized("settingsRepository");
                        throw null;
                    }
                } else {
                    s.skipCurrentGroup();
                }
                // Unit is returned whether the body ran or the group was skipped.
                return unit2;
            }
            // Kinds 1 to 29 are built by nobody under this name: DispatchLambdaKinds holds them.
            default:
                // Any kind other than 0 ends here, with the byte value included in the message.
                throw new IllegalStateException("DispatchLambda kind " + kind);
        }
    }

    /**
     * The int argument is ignored, so this sets the same fields as the two-argument constructor.
     */
    public DispatchLambda(Object obj, int i, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
