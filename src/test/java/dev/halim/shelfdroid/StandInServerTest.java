package dev.halim.shelfdroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.util.function.Predicate;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlow;
import org.junit.After;
import org.junit.Before;
import stubs.MediaServer;

/** A test against the stand-in server: the server on a free port and an IO scope, both ended after each test. */
public abstract class StandInServerTest {
    protected final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    protected MediaServer server;

    @Before
    public void startServer() throws IOException {
        server = MediaServer.start(0);
    }

    @After
    public void stopServer() {
        CoroutineScopeKt.cancel(scope, null);
        server.stop();
    }

    /** Runs the main looper until the flow's value passes the check (15 s at most), and returns that value. */
    @SuppressWarnings("unchecked")
    static <T> T awaitValue(StateFlow<?> flow, Predicate<T> done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end && !done.test((T) flow.getValue()); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (T) flow.getValue();
    }
}
