/*
 * Runs one of several background jobs picked by the kind byte, reading the two untyped fields as
 * the arguments that job needs. One job registers a connectivity-change receiver and another
 * classifies the active network into an integer code and reports it to an xi4 through c(int). Two
 * jobs chain together for wake-lock release: kind 6 checks a shared AtomicBoolean and, only if it
 * is set, starts a named thread running kind 7, which rechecks the flag under the p73 lock before
 * releasing. The remaining kinds forward to single calls or attach a lifecycle observer.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import androidx.lifecycle.Lifecycle;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); first and second are cast to different types per branch, so a
     * mismatched pairing fails with ClassCastException when the task runs, not when it is built.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public BackgroundTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ws0) this.first).accept((o64) this.second);
                return;
            case 1:
                xi4 observer = (xi4) this.first;
                Context context = (Context) this.second;
                // Listens only for the connectivity-change broadcast; the receiver is a da
                // carrying the observer with tag 3, so later network changes reach the observer
                // through that receiver.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new da(observer, (byte) 3), intentFilter);
                return;
            case 2:
                da daVar = (da) this.first;
                Context context2 = (Context) this.second;
                xi4 xi4Var = (xi4) daVar.b;
                // getSystemService can return null here, which the classification below treats the
                // same as a SecurityException: code 0.
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // Classify the active network; a missing service or a SecurityException counts as 0
                int i;
                NetworkInfo activeNetworkInfo = null;
                boolean available = connectivityManager != null;
                if (available) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        available = false;
                    }
                }
                if (!available) {
                    i = 0;
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    i = 1;
                } else {
                    // Network types map directly: 1 gives 2, 6 gives 5, 9 gives 7; any type other
                    // than 0, 4 or 5 gives 8, and only those three reach the subtype switch.
                    int type = activeNetworkInfo.getType();
                    if (type == 1) {
                        i = 2;
                    } else if (type == 6) {
                        i = 5;
                    } else if (type == 9) {
                        i = 7;
                    } else if (type != 0 && type != 4 && type != 5) {
                        i = 8;
                    } else {
                        // Subtypes 1 and 2 give 3, the listed group from 3 to 17 gives 4, 13 gives
                        // 5, 18 gives 2, 20 gives 9, and any other value, including 16 and 19,
                        // gives 6.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                i = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                i = 4;
                                break;
                            case 13:
                                i = 5;
                                break;
                            case 18:
                                i = 2;
                                break;
                            case 20:
                                i = 9;
                                break;
                            default:
                                i = 6;
                                break;
                        }
                    }
                }
                // On API 31 and later, code 5 is not reported directly: a telephony callback is
                // registered with the xi4's executor and immediately unregistered, so any report
                // in this path comes from vi4. Any RuntimeException in this block reports 5
                // instead.
                if (Build.VERSION.SDK_INT >= 31 && i == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                        // Fails with NullPointerException when the phone service is missing, which
                        // the catch below turns into a plain report of 5.
                        telephonyManager.getClass();
                        vi4 vi4Var = new vi4(xi4Var);
                        telephonyManager.registerTelephonyCallback(xi4Var.a, vi4Var);
                        telephonyManager.unregisterTelephonyCallback(vi4Var);
                    } catch (RuntimeException unused2) {
                        xi4Var.c(5);
                    }
                } else {
                    xi4Var.c(i);
                }
                return;
            case 3:
                ((xv5) this.first).g((sn4) this.second, Unit.INSTANCE);
                return;
            case 4:
                ((nd5) this.first).D((su5) this.second);
                return;
            case 5:
                z04 z04Var = (z04) this.first;
                nj1.K((Context) z04Var.l, (String) this.second, 1);
                return;
            case 6:
                oe7 oe7Var2 = (oe7) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                p73 p73Var = oe7Var2.a;
                if (atomicBoolean.get()) {
                    // The release work runs on its own thread named "ExoPlayer:WakeLockManager",
                    // and that thread is started only while the flag is set.
                    new Thread(new BackgroundTask(p73Var, atomicBoolean, (byte) 7), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 7:
                p73 p73Var2 = (p73) this.first;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.second;
                // The flag is checked again under the p73 lock because it may have been cleared
                // between kind 6 starting the thread and this point; a null wake lock is skipped.
                synchronized (p73Var2) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) p73Var2.l;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            default:
                ai7 ai7Var = (ai7) this.first;
                Lifecycle dj3Var = (Lifecycle) this.second;
                // Attaches only while ai7.m is false. The lifecycle is stored in n before
                // addObserver, so it is already set if adding the observer triggers callbacks
                // straight away.
                if (!ai7Var.m) {
                    ai7Var.n = dj3Var;
                    dj3Var.addObserver(ai7Var);
                }
                return;
        }
    }
}
