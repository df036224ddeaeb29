/*
 * Holds the connection and login screen state as a LoginState inside a MutableStateFlow, next to a
 * shared flow of one-shot events. The constructor blocks on several coroutines to read the active
 * and stored configurations, chooses the server URL and access mode from them with the repository
 * URL as the last fallback, builds the first LoginState, then launches two coroutines. handleEvent
 * routes UI events: some start coroutines, others rewrite the state in compare-and-set retry
 * loops. applyChange rewrites the state the same way and then emits ChangeAppliedEvent.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
public final class ConnectionViewModel extends BaseViewModel {
    public final ConnectionRepository repository;
    public final AppSettings settings;
    public final SessionStore session;
    /**
     * The single holder of LoginState; every state update in this class goes through it.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Holds the same flow object as stateFlow, not a separate copy.
     */
    public final MutableStateFlow stateFlowCopy;
    /**
     * With no replay and no buffer, emit suspends until every subscriber has received the event,
     * and an event emitted with no subscribers is not kept.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final UiStateHolder uiState;

    public ConnectionViewModel(ConnectionRepository repository, AppSettings settings, SessionStore session, ConnectionArgs args) {
        AccessMode resolveAccessMode;
        Pair asIpAndLabel;
        BackupState backupState;
        // Sign-up mode changes how the URL, the first pair value and the first state are chosen
        // below.
        boolean z = args.signUp;
        this.repository = repository;
        this.settings = settings;
        this.session = session;
        // Both configurations are read with runBlocking, so construction waits for them; the
        // stored one is used as non-null below, while the active one may be null.
        StoredConfig storedConfig = (StoredConfig) CommonUtils.runBlocking(CoroutineDispatchers.EMPTY, new InitCoroutine(this, (Continuation) null, (byte) 1));
        ActiveConfig activeConfig = (ActiveConfig) CommonUtils.runBlocking(CoroutineDispatchers.EMPTY, new InitCoroutine(this, (Continuation) null, (byte) 0));
        String str = repository.serverUrl;
        // Access mode priority: the active configuration, then the stored one if it has a URL,
        // then a value from a further blocking coroutine.
        if (activeConfig != null) {
            resolveAccessMode = activeConfig.accessMode;
        } else {
            String str2 = storedConfig.url;
            if (str2 != null) {
                resolveAccessMode = storedConfig.accessMode;
            } else {
                resolveAccessMode = (AccessMode) CommonUtils.runBlocking(CoroutineDispatchers.EMPTY, new InitCoroutine(this, (Continuation) null, (byte) 2));
            }
        }
        String str4;
        if (activeConfig != null) {
            str4 = activeConfig.url;
        } else {
            String str3 = storedConfig.url;
            // Fall back to the repository's URL when nothing is stored
            if (str3 == null) {
                str4 = str;
            } else {
                str4 = str3;
            }
        }
        // In sign-up mode a blocking coroutine turns the repository URL into the pair; otherwise
        // the pair is an empty string and the repository URL.
        if (z) {
            asIpAndLabel = (Pair) CommonUtils.runBlocking(CoroutineDispatchers.EMPTY, new CoroutineTask2(this, str, (Continuation) null, (byte) 8));
        } else {
            asIpAndLabel = new Pair("", str);
        }
        String str5 = (String) asIpAndLabel.getFirst();
        str = (String) asIpAndLabel.getSecond();
        String str7 = storedConfig.url;
        // These getClass() calls are null checks, so a null pair value or access mode throws here.
        str5.getClass();
        str.getClass();
        resolveAccessMode.getClass();
        // Outside sign-up the URL is the active URL if not blank, else the stored URL if not
        // blank, else the repository URL, made "" when blank; active null, stored "  " and
        // repository "x" give "x".
        if (!z) {
            String str6 = activeConfig != null ? activeConfig.url : null;
            if (str6 == null || StringChecks.isBlank(str6)) {
                if (str7 == null || StringChecks.isBlank(str7)) {
                    if (StringChecks.isBlank(str)) {
                        str = "";
                    }
                } else {
                    str = str7;
                }
            } else {
                str = activeConfig.url;
                str = str == null ? "" : str;
            }
        }
        SiteUrl siteUrl = SiteUrl.HOME_URL;
        // A URL that parses is replaced by its parsed url form; otherwise the raw text is kept.
        SiteUrl parsedUrl = UrlParser.parse(str);
        String str9 = parsedUrl != null ? parsedUrl.url : str;

        // The candidate URL is parsed the same way so the comparison below matches like with like;
        // when it is null the displayed URL takes its place unless that is blank.
        if (str4 != null) {
            SiteUrl validatedURL = UrlParser.parse(str4);
            if (validatedURL != null) {
                str4 = validatedURL.url;
            }
        } else if (!StringChecks.isBlank(str9)) {
            str4 = str9;
        } else {
            str4 = null;
        }
        // A blank displayed URL, or one differing from the candidate, forces Internet mode:
        // candidate "a" with displayed "b" gives Internet.
        if (StringChecks.isBlank(str9) || !str9.equals(str4)) {
            resolveAccessMode = AccessMode.Internet;
        }
        BackupState backupState2 = EmptyBackup.INSTANCE;
        LoginState loginState;

        // In sign-up a blank first pair value also clears the URL; both branches take a session
        // backup from the active configuration when present, else the empty backup.
        if (z) {
            if (StringChecks.isBlank(str5)) {
                str = "";
            }
            SignUpRequest signUpRequest = args.signUpRequest;

            if (activeConfig != null) {
                backupState = new SessionBackup(activeConfig.sessionData);
            } else {
                backupState = backupState2;
            }
            loginState = new LoginState(backupState, str, resolveAccessMode, str5, signUpRequest, null, null, null, 129388);
        } else {
            SignUpRequest signUpRequest2 = args.signUpRequest;

            if (activeConfig != null) {
                backupState = new SessionBackup(activeConfig.sessionData);
            } else {
                backupState = backupState2;
            }
            loginState = new LoginState(backupState, str, resolveAccessMode, null, signUpRequest2, null, null, null, 130028);
        }
        // The first state passes once more through withServerUrl with its own URL before it
        // becomes the flow's value.
        MutableStateFlow mutableStateFlowM = SealedMarkers.stateFlowOf(jj1.withServerUrl(loginState, loginState.serverUrl));
        this.stateFlow = mutableStateFlowM;
        this.stateFlowCopy = this.stateFlow;
        this.uiState = new UiStateHolder(this.events);
        // Both coroutines are launched last, after every field has been assigned.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new InitCoroutine(this, (Continuation) null, (byte) 3), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new EventCoroutine(this, (Continuation) null, (byte) 1), 3);
    }

    public final void handleEvent(ServerEvent serverEvent) {
        Object value;
        // Refresh, OpenID login, dismiss and retry events start coroutines and return at once; the
        // other events change the state before returning.
        if (serverEvent instanceof ScreenRefreshed) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new EventCoroutine(this, (Continuation) null, (byte) 0), 3);
            return;
        }
        if (serverEvent instanceof OpenIdLoginButtonPressed) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new LoginFlowCoroutine(this, serverEvent, (Continuation) null, (byte) 0), 3);
            return;
        }
        if (serverEvent.equals(ScreenDismissed.INSTANCE)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new InitCoroutine(this, (Continuation) null, (byte) 4), 3);
            return;
        }
        boolean z = serverEvent instanceof UrlChanged;
        MutableStateFlow mutableStateFlow = this.stateFlow;
        if (z) {
            // Each update reads the current state and retries compareAndSet until no other write
            // came in between, so concurrent updates are not lost.
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(value2, jj1.withServerUrl((LoginState) value2, ((UrlChanged) serverEvent).url))) {
                    return;
                }
            }
        } else if (serverEvent instanceof RetryRequested) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new LoginFlowCoroutine(this, serverEvent, (Continuation) null, (byte) 1), 3);
            return;
        } else {
            if (serverEvent instanceof ServerAccessModeChanged) {
                Object value3;
                LoginState loginState;
                do {
                    value3 = mutableStateFlow.getValue();
                    loginState = (LoginState) value3;
                } while (!mutableStateFlow.compareAndSet(value3, jj1.withAccessMode(loginState, loginState.serverUrl, ((ServerAccessModeChanged) serverEvent).serverAccessMode)));
                return;
            }
            if (serverEvent instanceof UsernameChanged) {
                while (true) {
                    value = mutableStateFlow.getValue();
                    // Builds a copy of the current state carrying the new username; the password
                    // branch below does the same for the password.
                    if (mutableStateFlow.compareAndSet(value, LoginState.copy((LoginState) value, null, null, null, null, null, null, null, ((UsernameChanged) serverEvent).username, null, null, null, null, null, null, null, 130943))) {
                        return;
                    }
                }
            } else if (serverEvent instanceof PasswordChanged) {
                while (true) {
                    value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, LoginState.copy((LoginState) value, null, null, null, null, null, null, null, null, ((PasswordChanged) serverEvent).password, null, null, null, null, null, null, 130815))) {
                        return;
                    }
                }
            } else {
                if (serverEvent.equals(ClearError.INSTANCE)) {
                    while (true) {
                        Object value4 = mutableStateFlow.getValue();
                        // Clearing the error puts the empty backup back into the state, the same
                        // value used at construction when no active configuration exists.
                        if (mutableStateFlow.compareAndSet(value4, LoginState.copy((LoginState) value4, EmptyBackup.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070))) {
                            return;
                        }
                    }
                } else {
                    // Any other event type ends in throwUnsupportedOperation.
                    KindDispatcher.throwUnsupportedOperation();
                    return;
                }
            }
        }
    }

    public final Object applyChange(Change change, Continuation suspendLambdaBase) {
        MutableStateFlow mutableStateFlow;
        Object value;
        // The state is written before the event is emitted, so a collector receiving
        // ChangeAppliedEvent can already read the changed state.
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, jj1.withChange((LoginState) value, change)));
        Object objE = this.events.emit(ChangeAppliedEvent.INSTANCE, suspendLambdaBase);
        // Returns the suspension marker when emit suspended, so the calling state machine resumes
        // later; otherwise Unit.
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }
}
