package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import unnamed.CacheExpiryJob;
import unnamed.CacheStore;
import unnamed.Coroutines;
import unnamed.PlayerProvider;

// The tree's tracker timer (CacheExpiryJob), launched as the player launches it, ticking on the real delay.
public class ExpiryTimerTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @After
    public void stop() {
        CoroutineScopeKt.cancel(scope, null);
    }

    // Waits until the tracker's counted time is the given one; returns the ms it took.
    private static long waitFor(CacheStore cache, long interval) throws InterruptedException {
        long start = System.nanoTime();
        while (cache.interval != interval) {
            assertTrue("counted " + cache.interval + " ms, waiting for " + interval,
                System.nanoTime() - start < 5_000_000_000L);
            Thread.sleep(5);
        }
        return (System.nanoTime() - start) / 1_000_000L;
    }

    @Test
    public void settingsBodyResumesAfterRealDelaysToItsResultAndTheTimerExpiresOnTheLongLimit() throws Exception {
        // settings that arrive 300 ms apart, on the real delay
        CacheStore cache = new CacheStore(scope, new PlayerProvider(), new CacheStore.Settings(
            FlowKt.onEach(FlowKt.flowOf(false, false, true), (value, c) -> DelayKt.delay(300L, c))));
        // kind 0, run by the real runBlocking, suspends in the collect, is resumed after the delays
        // and runs to its result
        long start = System.nanoTime();
        assertEquals(Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            new CacheExpiryJob(cache, null, (byte) 0)));
        assertTrue((System.nanoTime() - start) / 1_000_000L >= 850L);

        cache.longTimeout = true;
        cache.interval = 58_000L;
        Job job = Coroutines.launch(scope, null, new CacheExpiryJob(cache, null, (byte) 1), 3);
        // the body suspends in delay(1 s) first; each resume adds a second
        assertTrue(waitFor(cache, 59_000L) >= 900L);
        // on the 60th second it expires: the count starts again from zero
        assertTrue(waitFor(cache, 0L) >= 900L);
        assertTrue(waitFor(cache, 1_000L) >= 900L);
        assertTrue(job.isActive());
        job.cancel(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> job.join((kotlin.coroutines.Continuation) c));
        assertTrue(job.isCancelled());
    }

    @Test
    public void withoutTheLongTimeoutTheTimerExpiresOnTheFifteenthSecond() throws Exception {
        CacheStore cache = new CacheStore(scope, new PlayerProvider(), new CacheStore.Settings(FlowKt.flowOf(false)));
        cache.interval = 14_000L;
        Coroutines.launch(scope, null, new CacheExpiryJob(cache, null, (byte) 1), 3);
        waitFor(cache, 0L);
        cache.interval = 15_500L;
        // past the limit it expires on the next tick as well
        waitFor(cache, 0L);
    }
}
