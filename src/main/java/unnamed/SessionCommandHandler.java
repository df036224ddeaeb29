/*
 * Carries a Bundle and a kind byte and serves as both a controller task and a session task. As a
 * controller task, run stores the bundle as the controller's extras and recomputes both layouts
 * from it. After checking that it runs on the host handler's looper, it calls the listener's
 * onStop when the resolved layout changed. As a session task, handle parses the bundle as a media
 * item or as metadata, depending on kind. A malformed bundle gives a failed future instead of an
 * exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

public final class SessionCommandHandler implements ControllerTask, SessionTask {
    public final byte kind;
    public final android.os.Bundle bundle;

    @Override
    public void run(ControllerImpl listener) {
        // While disconnected, nothing changes and extras and layouts keep their previous values.
        if (listener.isConnected()) {
            // The old layouts are kept only to compare against after recomputing.
            LayoutList oldLayout = listener.resolvedLayout;
            LayoutList oldSecondaryLayout = listener.secondaryLayout;
            Bundle extras = this.bundle;
            listener.extras = extras;
            listener.resolvedLayout = ControllerImpl.resolveLayout(listener.baseLayout, listener.sessionCommands, listener.playerCommands, listener.mergedCommands, extras);
            // The secondary layout is derived from the freshly resolved layout and the new extras,
            // so it must be computed second.
            listener.secondaryLayout = ControllerImpl.resolveSecondaryLayout(listener.resolvedLayout, listener.sessionCommands, listener.extras, listener.playerCommands, listener.mergedCommands, listener.currentCommands());
            boolean isEquals1 = listener.resolvedLayout.equals(oldLayout);
            // This result is discarded; only a change in the resolved layout reaches the listener.
            listener.secondaryLayout.equals(oldSecondaryLayout);
            ControllerHost controller = listener.host;
            controller.getClass();
            // The listener is only reached from the host handler's own thread.
            Require.check(Looper.myLooper() == controller.handler.getLooper());
            ControllerListener controllerListener = controller.listener;
            controllerListener.getClass();
            if (!isEquals1) {
                controllerListener.onStop();
            }
        }
    }

    // Kinds 1-3 parse the bundle as a media item; any other kind parses it as metadata.
    @Override
    public Object handle(SessionStub stub, CallerInfo info, int sequence) {
        switch (this.kind) {
            case 1 -> {
                MediaItemData item;
                try {
                    item = MediaItemData.fromBundle(info.interfaceVersion, this.bundle);
                } catch (RuntimeException e) {
                    ValueFactory2.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    // A parse failure is logged and returned as a failed future, so the caller
                    // never sees the exception thrown.
                    return Futures2.failed(e);
                }
                return stub.resolveMediaItems(info, ImmutableLists.of(item));
            }
            case 2 -> {
                MediaItemData item;
                try {
                    item = MediaItemData.fromBundle(info.interfaceVersion, this.bundle);
                } catch (RuntimeException e) {
                    ValueFactory2.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return Futures2.failed(e);
                }
                return stub.resolveMediaItems(info, ImmutableLists.of(item));
            }
            case 3 -> {
                MediaItemData item;
                try {
                    item = MediaItemData.fromBundle(info.interfaceVersion, this.bundle);
                } catch (RuntimeException e) {
                    ValueFactory2.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return Futures2.failed(e);
                }
                return stub.resolveMediaItems(info, ImmutableLists.of(item));
            }
            default -> {
                MetadataInfo metadata;
                try {
                    metadata = MetadataInfo.fromBundle(info.interfaceVersion, this.bundle);
                } catch (RuntimeException e) {
                    ValueFactory2.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaMetadata", e);
                    return Futures2.failed(e);
                }
                // The thread is verified before the player is touched. The metadata is then
                // applied at once, and an already completed future with result code 0 is returned.
                stub.verifyThread();
                stub.player.setMetadata(metadata);
                return Futures2.completed(new CommandResult(0));
            }
        }
    }

    public SessionCommandHandler(android.os.Bundle bundle, byte kind) {
        this.kind = kind;
        this.bundle = bundle;
    }
}
