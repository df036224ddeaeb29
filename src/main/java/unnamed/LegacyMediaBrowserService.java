/*
 * Bridges the platform media browser callbacks to a BrowserServiceHost through one shared
 * BrowserServiceState. onGetRoot runs two blocking stages. It first posts a connect task to the
 * session's application handler and waits on a latch for its ConnectionResult. Only if that result
 * is accepted does it run a root task and wait again for the BrowserRootInfo. Clients that send a
 * nonzero extra_client_version also get a Messenger, a service version and the session binder in
 * the returned root extras, and each load callback marks the host's default client as current
 * around the host's load call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Messenger;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LegacyMediaBrowserService extends MediaBrowserService {

    /**
     * Both holders point at the same state, since the constructor stores its one argument in each;
     * onGetRoot and the two-argument loads read host, while the extras overload of onLoadChildren
     * reads legacyHost through legacyHolder.
     */
    public final BrowserServiceState compatHolder;

    public final BrowserServiceState legacyHolder;

    public LegacyMediaBrowserService(BrowserServiceState compat, BrowserServiceHost service) {
        legacyHolder = compat;
        compatHolder = compat;
        // The service is created with new, so it gets the host as its base context here, which
        // ContextWrapper methods delegate to.
        attachBaseContext(service);
    }

    @Override
    public final MediaBrowserService.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        BrowserServiceState compat = compatHolder;
        Bundle compatHint = MediaUtils.sanitizeBundle(rootHints);
        BrowserServiceHost service = (BrowserServiceHost) compat.host;
        Bundle originalExtras;
        if (compatHint == null) {
            originalExtras = null;
        } else {
            // Works on a copy so the keys removed below leave the sanitized bundle untouched; a
            // null hint leaves originalExtras null.
            originalExtras = new Bundle(compatHint);
        }
        // The caller's pid is read here, inside the platform callback, before any task is posted.
        int pid = ((LegacyMediaBrowserService) compat.browserService).getCurrentBrowserInfo().getPid();
        Bundle compatRootExtras = null;
        // A nonzero extra_client_version marks a compat browser, which receives service version 2
        // and a Messenger on the host's messageHandler; the version key is stripped so the
        // controller hints never carry it.
        if (originalExtras != null && originalExtras.getInt("extra_client_version", 0) != 0) {
            originalExtras.remove("extra_client_version");
            compat.messenger = new Messenger(service.messageHandler);
            Bundle extra = new Bundle();
            extra.putInt("extra_service_version", 2);
            extra.putBinder("extra_messenger", ((Messenger) compat.messenger).getBinder());
            compatRootExtras = extra;
            SessionBinderSource sessionBinder = ((BrowserServiceHost) service).sessionBinderSource;
            // With a binder source, its binder goes into the extras now, or null if getInterface
            // returns none; without one, the same bundle that ends up in the returned root is
            // queued in pendingRootExtras.
            if (sessionBinder != null) {
                IInterface binderInterface = sessionBinder.getInterface();
                compatRootExtras.putBinder("extra_session_binder", binderInterface == null ? null : binderInterface.asBinder());
            } else {
                ((ArrayList) compat.pendingRootExtras).add(extra);
            }
            originalExtras.remove("extra_calling_pid");
        }
        // currentClient points at this caller while both tasks run and is reset to null after the
        // second wait.
        BrowserClientInfo controllerInfo = ((BrowserServiceHost) service).currentClient = new BrowserClientInfo(service, clientPackageName, pid, clientUid, null);
        ClientController controller = ((BrowserServiceHost) service).getCurrentController();
        Bundle controllerHints = originalExtras != null ? originalExtras : Bundle.EMPTY;
        boolean rootResult;
        // The filter result only travels inside the ConnectionRequest; acceptance itself comes
        // from the connect task's result.
        if (((BrowserServiceHost) service).controllerFilter.accepts(controller)) {
            rootResult = true;
        } else {
            rootResult = false;
        }
        ControllerConnectionCallback connectionCallback = new ControllerConnectionCallback((BrowserServiceHost) service, controller);
        SharedConfig sharedConfig = SharedConfigs.DEFAULT;
        controllerHints.getInt("androidx.media.utils.MediaBrowserCompat.extras.CUSTOM_BROWSER_ACTION_LIMIT", 0);
        ConnectionRequest connectionRequest = new ConnectionRequest(controller, 0, 0, rootResult, connectionCallback, controllerHints);
        AtomicReference<ConnectionResult> connectionResultRef = new AtomicReference();
        // The task receives this latch and the result reference, and this binder thread blocks
        // until the latch opens, then reads what the task stored.
        ConditionLatch connectionLatch = new ConditionLatch(0);
        HostTask onConnectTask = new HostTask((BrowserServiceHost) service, connectionRequest, connectionResultRef, controller, connectionLatch);
        MediaUtils.postOrRun(((BrowserServiceHost) service).sessionHandle.applicationHandler, onConnectTask);
        BrowserRootInfo root = null;
        try {
            connectionLatch.block();
            ConnectionResult connectionResult = connectionResultRef.get();
            // DEFAULT_ROOT here only marks acceptance and is replaced after the root stage; an
            // interrupt or a refused connection leaves root null and skips that stage.
            if (connectionResult.accepted) {
                root = BrowserRoots.DEFAULT_ROOT;
            }
        } catch (InterruptedException e) {
            Logger.warn("MSSLegacyStub", "Couldn't get a result from onConnect", e);
        }
        BrowserRootInfo connection;
        if (root != null) {
            AtomicReference<BrowserRootInfo> rootRef = new AtomicReference();
            ConditionLatch rootLatch = new ConditionLatch(0);
            // The root stage goes through runTask with originalExtras, now without client version
            // or calling pid, and fills rootRef before opening rootLatch.
            ClientController controllerForRoot = ((BrowserServiceHost) service).getCurrentController();
            ((BrowserServiceHost) service).runTask(new HostTask((BrowserServiceHost) service, controllerForRoot, originalExtras, rootRef, rootLatch));
            try {
                rootLatch.block();
                connection = rootRef.get();
            } catch (InterruptedException e) {
                Logger.warn("MLSLegacyStub", "Couldn't get a result from onGetRoot", e);
                connection = null;
            }
        } else {
            connection = null;
        }
        ((BrowserServiceHost) service).currentClient = null;
        if (connection == null) {
            root = null;
        } else {
            // compat.messenger is shared state, so this test also sees a messenger left by any
            // earlier compat connection.
            if ((Messenger) compat.messenger != null) {
                ((BrowserServiceHost) service).connectedClients.add(controllerInfo);
            }
            Bundle extras = connection.extras;
            // Compat keys are written first and the root task's extras are copied over them, so on
            // a shared key the task's value wins; with no compat extras the task's bundle is used
            // as is.
            if (compatRootExtras == null) {
                compatRootExtras = extras;
            } else if (extras != null) {
                compatRootExtras.putAll((Bundle) extras);
            }
            root = new BrowserRootInfo(connection.rootId, compatRootExtras);
        }
        // Returning null tells the platform the connection is refused.
        if (root != null) {
            return new MediaBrowserService.BrowserRoot(root.rootId, root.extras);
        }
        return null;
    }

    @Override
    public final void onLoadChildren(String parentId, MediaBrowserService.Result result, Bundle extras) {
        Bundle extrasBundle = MediaUtils.sanitizeBundle(extras);
        BrowserServiceState compat = legacyHolder;
        BrowserServiceHost legacy = (BrowserServiceHost) compat.legacyHost;
        BrowserClientInfo controllerInfo = ((BrowserServiceHost) legacy).defaultClient;
        ResultWrapper wrappedResult = new ResultWrapper(result, (byte) 0);
        LoadCallback params = new LoadCallback(compat, parentId, wrappedResult, extrasBundle);
        ((BrowserServiceHost) legacy).currentClient = controllerInfo;
        ((BrowserServiceHost) legacy).loadChildren(parentId, params, extrasBundle);
        ((BrowserServiceHost) legacy).currentClient = null;
        ((BrowserServiceHost) legacy).currentClient = null;
    }

    @Override
    public final void onLoadItem(String itemId, MediaBrowserService.Result result) {
        ResultWrapper wrappedResult = new ResultWrapper(result, (byte) 0);
        LoadCallback params = new LoadCallback(itemId, wrappedResult, (byte) 1);
        BrowserServiceHost legacy = (BrowserServiceHost) compatHolder.host;
        // As in the other loads, the default client is current only for the duration of the host
        // call.
        legacy.currentClient = legacy.defaultClient;
        legacy.loadItem(itemId, params);
        legacy.currentClient = null;
    }

    @Override
    public final void onLoadChildren(String parentId, MediaBrowserService.Result result) {
        ResultWrapper wrappedResult = new ResultWrapper(result, (byte) 0);
        LoadCallback params = new LoadCallback(parentId, wrappedResult, (byte) 0);
        BrowserServiceHost legacy = (BrowserServiceHost) compatHolder.host;
        legacy.currentClient = legacy.defaultClient;
        legacy.loadChildren(parentId, params, null);
        legacy.currentClient = null;
    }
}
