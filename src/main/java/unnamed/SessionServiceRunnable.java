/*
 * Runs one of two media session connection steps, chosen by the constructor used and stored in
 * state. State 0 connects a session through a legacy stub and then settles the deferred future: a
 * null result on success, or the exception on IllegalStateException. State 1 removes a caller from
 * the controller stub's pending list, asks the service for a session, adds it and reports the
 * connection. If there is no service or the add fails, the caller is released instead. The four
 * Object fields hold different types in each state and are cast back in run.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class SessionServiceRunnable implements Runnable {
    /**
     * 0 when built by the legacy-stub constructor and 1 when built by the controller-stub one;
     * run's default case handles 1.
     */
    public final byte state;
    public final Object holder;
    public final Object session;
    public final Object controller;
    /**
     * Passed on as the fromMediaController flag in both states.
     */
    public final boolean isForeground;
    public final Object target;

    public SessionServiceRunnable(LegacySessionStub mediaSessionServiceLegacyStub, SessionInstance mediaSession, RemoteController iMediaController, boolean fromMediaController, FutureCompleter deferred) {
        this.state = 0;
        this.holder = mediaSessionServiceLegacyStub;
        this.session = mediaSession;
        this.controller = iMediaController;
        this.isForeground = fromMediaController;
        this.target = deferred;
    }

    @Override
    public final void run() {
        byte state = this.state;
        Object target = this.target;
        Object controller = this.controller;
        Object session = this.session;
        Object holder = this.holder;
        switch (state) {
            case 0:
                {
                    LegacySessionStub mediaSessionServiceLegacyStub = (LegacySessionStub) holder;
                    SessionInstance mediaSession = (SessionInstance) session;
                    RemoteController iMediaController = (RemoteController) controller;
                    boolean fromMediaController = this.isForeground;
                    FutureCompleter deferred = (FutureCompleter) target;
                    try {
                        mediaSessionServiceLegacyStub.connect(mediaSession, iMediaController, fromMediaController);
                        // attempted is set before the future is settled, on both the success and
                        // the failure path.
                        deferred.attempted = true;
                        CompleterFuture future = deferred.future;
                        if (future != null) {
                            ResultFuture delegate = future.delegate;
                            Object nullValue = FutureState.NULL;
                            // Resolve the pending future with a null result
                            if (FutureState.HELPER.compareAndSetValue(delegate, null, nullValue)) {
                                // Only when the swap succeeds are listeners completed and the
                                // completer's references cleared; a future that was already set is
                                // left alone.
                                FutureState.complete(delegate);
                                deferred.tag = null;
                                deferred.future = null;
                                deferred.cancellation = null;
                            }
                        }
                    } catch (IllegalStateException e) {
                        deferred.attempted = true;
                        CompleterFuture future = deferred.future;
                        // References are cleared only if fail actually stored the exception.
                        if (future != null && future.delegate.fail(e)) {
                            deferred.tag = null;
                            deferred.future = null;
                            deferred.cancellation = null;
                        }
                    }
                    return;
                }
            default:
                {
                    ControllerStub mediaSessionServiceMediaControllerStub = (ControllerStub) holder;
                    RemoteCaller mediaSessionImpl = (RemoteCaller) session;
                    CallerInfo controllerInfo = (CallerInfo) controller;
                    ConnectionRequest connectRequest = (ConnectionRequest) target;
                    boolean fromMediaController = this.isForeground;
                    // Removed from pending first, so the caller leaves that list even when
                    // connecting fails.
                    mediaSessionServiceMediaControllerStub.pending.remove(mediaSessionImpl);
                    try {
                        try {
                            MediaSessionService mediaSessionService = (MediaSessionService) mediaSessionServiceMediaControllerStub.serviceRef.get();
                            // A null service skips straight to the release below.
                            if (mediaSessionService != null) {
                                // The same interface version goes into both the connected
                                // controller and its callback.
                                int interfaceVersion = connectRequest.interfaceVersion;
                                ConnectedController connected = new ConnectedController(controllerInfo, connectRequest.libraryVersion,
                                        interfaceVersion, fromMediaController,
                                        new CallerCallback(mediaSessionImpl, interfaceVersion), connectRequest.hints);
                                SessionInstance mediaSession = mediaSessionService.onGetSession(connected);
                                mediaSessionService.addSession(mediaSession);
                                mediaSession.impl.stub.onConnected(mediaSessionImpl, connected);
                                // Returning on success skips the release below, so the caller is
                                // not released.
                                return;
                            }
                        } catch (Exception e) {
                            // Ordinary exceptions are logged and fall through to the release. Any
                            // other Throwable, or one raised while logging, is handled by the
                            // outer catch, which releases the caller and rethrows.
                            ValueFactory2.warn("MSessionService", "Failed to add a session to session service", e);
                        }
                    } catch (Throwable th) {
                        CallerUtil.release(mediaSessionImpl);
                        throw th;
                    }
                    // Reached when no service is available or the session could not be added
                    CallerUtil.release(mediaSessionImpl);
                    return;
                }
        }
    }

    /**
     * Builds the state 1 runner; here target holds the connection request rather than a completer.
     */
    public SessionServiceRunnable(ControllerStub mediaSessionServiceMediaControllerStub, RemoteCaller mediaSessionImpl, CallerInfo controllerInfo, ConnectionRequest connectRequest, boolean fromMediaController) {
        this.state = 1;
        this.holder = mediaSessionServiceMediaControllerStub;
        this.session = mediaSessionImpl;
        this.controller = controllerInfo;
        this.target = connectRequest;
        this.isForeground = fromMediaController;
    }
}
