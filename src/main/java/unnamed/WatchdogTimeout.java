package unnamed;

import okio.AsyncTimeout;

// Stands for okio.AsyncTimeout.
public abstract class WatchdogTimeout extends AsyncTimeout {
}
