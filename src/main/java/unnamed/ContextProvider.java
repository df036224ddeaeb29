/*
 * Builds one of four objects from a Context, chosen by kind. Codes 0 to 2 construct a fresh object
 * on every get(), while every other code returns one process-wide TimeoutPolicy created on first
 * use under the class lock.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final Context context;
    public final byte kind;

    public ContextProvider(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Context context = this.context;
        switch (b) {
            case 0:
                return ContextSupport.create(context);
            case 1:
                TickClock clock = new TickClock();
                Storage storage = new Storage(context);
                return new StorageManager(storage, clock);
            case 2:
                return new ContextImageLoader(context);
            default:
                // Reads a static field so the class is initialised before locking on it.
                ImmutableEntryList immutableEntryList = TimeoutPolicy.lock;
                TimeoutPolicy policy;
                synchronized (TimeoutPolicy.class) {
                    // The null check sits inside the synchronized block, so only one policy is
                    // ever built. It uses the first caller's application context, and later calls
                    // reuse it whatever context they pass.
                    policy = TimeoutPolicy.instance;
                    if (policy == null) {
                        Long unset = -9223372036854775807L;
                        Context applicationContext = context.getApplicationContext();
                        // Key 0 gets 1000000L; keys 2, 3, 4, 5, 7, 9 and 10 all share the unset
                        // value; keys 1, 6 and 8 are absent.
                        HashMap map = new HashMap<>(8);
                        map.put(0, 1000000L);
                        map.put(2, unset);
                        map.put(3, unset);
                        map.put(4, unset);
                        map.put(5, unset);
                        map.put(10, unset);
                        map.put(9, unset);
                        map.put(7, unset);
                        policy = new TimeoutPolicy(applicationContext, map);
                        TimeoutPolicy.instance = policy;
                    }
                }
                return policy;
        }
    }
}
