package dev.halim.shelfdroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import androidx.media3.exoplayer.offline.DownloadService;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;
import stubs.SharedDownloads;
import stubs.Tls;

/**
 * The device around the app: what Android does for it and Robolectric (its host) does not, for the start command and
 * the tests alike, one per application (of(), set up at its first use):
 * - a validated network (the download manager's requirement; Robolectric's default network is not validated);
 * - the stand-in server's certificate trusted besides the usual ones (its https, which the OpenID sign-in wants), as on
 *   a device where it is installed;
 * - the device's MediaStore Downloads (stubs.SharedDownloads);
 * - the app's services, bound as Android binds them (Robolectric's real bound services: created at the first bind,
 *   destroyed after the last unbind) and started as Android starts them (each started intent handed to the running
 *   service's onStartCommand, the service created first; destroyed once it stops itself for its last start);
 * - the activities that the app starts: one of the app's own is launched (a cleared task's MainActivity replaces the
 *   one before; a finished activity is destroyed), the system's picture picker answers with a picture (stubs/picked.png)
 *   as a user's pick would, and an address handed to the browser waits for the browser (browse());
 * - the system back button (back()).
 * run() does what is due; Start.settle runs it between the frames.
 */
final class Host {
    // the picture picker's answer: a document of the device's pictures, read from stubs/
    static final Uri PICKED = Uri.parse("content://com.android.providers.media.documents/document/image%3A1");

    private static Host current;

    final Application app;
    final SharedDownloads downloads;
    // the services started here (not bound) and the last start id each got; the app's activities launched here
    private final Map<ComponentName, ServiceController<? extends Service>> started = new HashMap<>();
    private final Map<ComponentName, Integer> lastStart = new HashMap<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();
    private int startId;
    // the address that the app last handed to the browser
    String browser;

    private Host(Application app) {
        this.app = app;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        trust();
        downloads = Robolectric.setupContentProvider(SharedDownloads.class, MediaStore.AUTHORITY);
        System.setProperty("robolectric.bindRealServices", "true");
        // the download service keeps its manager in a static helper: one of an earlier application's must not be reused
        DownloadService.clearDownloadManagerHelpers();
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(PICKED, () -> {
            try {
                return new FileInputStream("stubs/picked.png");
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static boolean trusted;

    // The JDK's trusted certificates and the stand-in's, as the trust store of the clients made from now on.
    private static void trust() {
        if (trusted) {
            return;
        }
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("java.home"), "lib", "security", "cacerts"))) {
                store.load(in, "changeit".toCharArray());
            }
            store.setCertificateEntry("stubs", Tls.certificate());
            Path file = Files.createTempFile("trust", ".p12");
            try (OutputStream out = Files.newOutputStream(file)) {
                store.store(out, "stubs".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStoreType", store.getType());
            System.setProperty("javax.net.ssl.trustStorePassword", "stubs");
            trusted = true;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host of the running application. */
    static Host of() {
        Application app = RuntimeEnvironment.getApplication();
        if (current == null || current.app != app) {
            current = new Host(app);
        }
        return current;
    }

    /** Hands the started services their intents and answers the started activities (those started from the activity). */
    void run(Activity activity) {
        // Robolectric lists a bind's intent with the started ones: one that a bound service got in its bind is left
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            pending.add(intent);
        }
        for (Iterator<Intent> it = pending.iterator(); it.hasNext(); ) {
            Intent intent = it.next();
            ComponentName component = intent.getComponent();
            Object record = component == null ? null : bound(component);
            Service service = record == null ? null : ReflectionHelpers.getField(record, "service");
            Map<?, ?> binders = record == null ? Map.of() : ReflectionHelpers.getField(record, "binders");
            if (record != null && (service == null || binders.isEmpty())) {
                continue; // being bound: not yet created, or not yet bound
            }
            it.remove();
            if (component == null || !component.getPackageName().equals(app.getPackageName())
                    || binders.containsKey(new Intent.FilterComparison(intent))) {
                continue;
            }
            lastStart.put(component, ++startId);
            if (service != null) {
                service.onStartCommand(intent, 0, startId);
            } else {
                started.computeIfAbsent(component, c -> Robolectric.buildService(serviceClass(c)).create())
                        .withIntent(intent).startCommand(0, startId);
            }
        }
        started.entrySet().removeIf(e -> {
            ShadowService shadow = shadowOf(e.getValue().get());
            boolean stopped = shadow.isStoppedBySelf() || shadow.getStopSelfResultId() == lastStart.get(e.getKey());
            if (stopped) {
                e.getValue().destroy();
            }
            return stopped;
        });

        // each start is in both of Robolectric's lists, last first
        List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
        for (ShadowActivity.IntentForResult start; (start = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            starts.add(0, start);
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained with the list above
        }
        for (ShadowActivity.IntentForResult start : starts) {
            start(activity, start.intent);
        }
        activities.removeIf(controller -> {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
            return controller.get().isDestroyed();
        });
    }

    private void start(Activity from, Intent intent) {
        String type = intent.getType();
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && type != null && type.startsWith("image/")) {
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(PICKED));
            return;
        }
        ComponentName own = own(intent);
        if (own != null) {
            launch(new Intent(intent).setComponent(own));
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && Arrays.asList("http", "https").contains(intent.getData().getScheme())) {
            browser = intent.getDataString();
        }
        // any other (the system's settings screens) is not played
    }

    // The app's activity that takes the intent: its component, or the one whose intent filter matches.
    private ComponentName own(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getPackageName().equals(app.getPackageName()) ? intent.getComponent() : null;
        }
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.packageName.equals(app.getPackageName())) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : activities) {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
            activities.clear();
        }
        if (intent.getComponent().getClassName().equals(Start.ACTIVITY.getName())) {
            Start.launch(intent);
            return;
        }
        try {
            activities.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The browser: opens the address that the app handed to it, on this machine (open); a redirect there to an address
     * that one of the app's activities takes (its intent filter) is handed to that activity as Android hands it, and
     * null is returned; else the page's text is.
     */
    String browse() throws IOException {
        if (browser == null) {
            throw new AssertionError("the app handed no address to the browser");
        }
        Map.Entry<String, String> page = open(browser);
        browser = null;
        if (page.getValue() != null) {
            return page.getValue();
        }
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getKey())).addCategory(Intent.CATEGORY_BROWSABLE);
        ComponentName own = own(redirect);
        if (own == null) {
            throw new AssertionError("no activity of the app takes " + page.getKey());
        }
        launch(redirect.setComponent(own).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }

    /**
     * Opens the address as a browser does, following its redirects while they stay on http(s): the address where it
     * ends, and the page's text there (null when that is a redirect to another scheme, which a browser hands on).
     */
    static Map.Entry<String, String> open(String url) throws IOException {
        for (int hops = 0; hops < 10; hops++) {
            HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (status / 100 != 3 || location == null) {
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    return Map.entry(url, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            url = URI.create(url).resolve(location).toString();
            if (!Arrays.asList("http", "https").contains(Uri.parse(url).getScheme())) {
                return new AbstractMap.SimpleEntry<>(url, null);
            }
        }
        throw new AssertionError("too many redirects, to " + url);
    }

    /** The system back button, pressed on the activity. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Ends the services: the bound ones unbound (then destroyed as after their last unbind), the started ones destroyed. */
    void stop() {
        for (Object connection : shadowOf(app).getBoundServiceConnections().toArray()) {
            if (!shadowOf(app).getUnboundServiceConnections().contains(connection)) {
                app.unbindService((android.content.ServiceConnection) connection);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        started.values().forEach(ServiceController::destroy);
        started.clear();
    }

    // Robolectric's record of the app's service bound for a client (robolectric.bindRealServices): its service (null until
    // created) and the binders it gave for each bind's intent.
    private static Object bound(ComponentName component) {
        Object services = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
        return ((Map<?, ?>) ReflectionHelpers.getField(services, "records")).get(component);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(ComponentName component) {
        try {
            return (Class<? extends Service>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
