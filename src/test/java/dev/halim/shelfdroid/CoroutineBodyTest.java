/*
 * Runs ToggleFlowContinuation directly under runBlocking over a real preferences DataStore. Each
 * test builds a fresh store on the IO dispatcher with a supervisor job and wraps it in
 * SettingsStore and ToggleController. The byte given to the body selects its branch: 0 takes a
 * PreferenceToggleEvent and writes the writer's flag key, while 1 and 7 store the event as
 * SettingsStore's enabled value. The first helper reads a flow's first value the same way, so the
 * checks see what the store holds.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.io.File;
import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import unnamed.PreferenceToggleEvent;
import unnamed.PreferenceWriter;
import unnamed.SettingsStore;
import unnamed.StoreToggleEvent;
import unnamed.ToggleController;
import unnamed.ToggleEvent;
import unnamed.ToggleFlowContinuation;

// The tree's toggle coroutine body, run by the real runBlocking over a real preferences DataStore.
public class CoroutineBodyTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private final Preferences.Key<Boolean> flag = PreferencesKeys.booleanKey("flag");
    private DataStore<Preferences> dataStore;
    private SettingsStore settings;

    /**
     * Deletes the file TemporaryFolder just created, so the store starts with no file and its
     * defaults, under which enabled reads false.
     */
    private ToggleController controller() throws Exception {
        File file = dir.newFile("settings.preferences_pb");
        file.delete();
        dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), () -> file);
        // The writer is given the flag key, which function 0 writes in place of
        // SettingsStore.ENABLED.
        settings = new SettingsStore(dataStore, null, new PreferenceWriter(dataStore, flag));
        return new ToggleController(settings);
    }

    /**
     * The body is runBlocking's block, so runBlocking calls it with its own scope and continuation
     * and returns its result, Unit on success.
     */
    private Object run(ToggleController controller, ToggleEvent event, int function) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            new ToggleFlowContinuation(controller, event, null, (byte) function));
    }

    private Object first(kotlinx.coroutines.flow.Flow<?> flow) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(flow, cont));
    }

    @Test
    public void storeToggleSuspendsOnTheDataStoreAndCompletes() throws Exception {
        ToggleController controller = controller();
        assertEquals(false, first(settings.enabled));
        assertEquals(Unit.INSTANCE, run(controller, new StoreToggleEvent(true), 1));
        assertEquals(true, first(settings.enabled));
        // launched undispatched, the builder calls the body's invoke with its real scope; any
        // function other than 0 runs the store block
        ToggleFlowContinuation body = new ToggleFlowContinuation(controller, new StoreToggleEvent(false), null, (byte) 7);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BuildersKt.launch((CoroutineScope) scope,
            EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, body).join((Continuation) cont));
        // False after true was stored above shows the launched body wrote the value.
        assertEquals(false, first(settings.enabled));
    }

    @Test
    public void preferenceToggleWritesThePreferenceFlagAndAMismatchedEventFails() throws Exception {
        ToggleController controller = controller();
        assertEquals(Unit.INSTANCE, run(controller, new PreferenceToggleEvent(true), 0));
        Preferences prefs = (Preferences) first(dataStore.getData());
        assertEquals(true, prefs.get(flag));
        // ENABLED stays unset, so function 0 wrote only the flag key.
        assertNull(prefs.get(SettingsStore.ENABLED));
        try {
            // A StoreToggleEvent under function 0 fails its cast to the preference event, and the
            // flag still reads true afterwards.
            run(controller, new StoreToggleEvent(true), 0);
            fail("function 0 takes a preference event only");
        } catch (ClassCastException expected) {
            assertEquals(true, ((Preferences) first(dataStore.getData())).get(flag));
        }
    }
}
