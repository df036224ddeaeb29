/*
 * Backs a backups screen with a mutable UI state and a read-only StateFlow derived from a load
 * coroutine and that state. The derived flow is shared in the view-model scope and starts from the
 * same default state. onAction maps each BackupAction to a coroutine launched in that scope.
 * FlowCollectCoroutine serves several action kinds, told apart by a mode byte.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FeedViewModel extends BaseViewModel {
    public final MutableStateFlow state;
    public final StateFlow stateFlow;
    public final MultiTypeHolder settings;
    public final Repository repository;

    public FeedViewModel(Repository repository,
                         MultiTypeHolder multiTypeHolder) {
        super();
        this.repository = repository;
        this.settings = multiTypeHolder;
        // The same default BackupsUiState is also the stateIn initial value, so collectors see
        // matching contents before the upstream first emits.
        this.state = StateFlows.mutableStateFlow(new BackupsUiState(null, null, null, 511));
        LoadCoroutine loader = new LoadCoroutine(this, null, (byte) 2);
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the
        // last collector leaves. With that replay expiration, the last value is never reset to the
        // initial one.
        this.stateFlow = FlowOps.stateIn(new gv2(loader,
                state, (byte) 19), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new BackupsUiState(null, null, null, 511));
    }

    public final void onAction(final BackupAction backupAction) {
        // NoneAction is matched by equality before the instanceof chain and triggers a refresh
        // coroutine rather than a FlowCollectCoroutine.
        if (backupAction.equals(NoneAction.INSTANCE)) {
            Launcher.launch(ViewModelKt.getViewModelScope(this), null, new RefreshCoroutine(this, null, (byte) 1), 3);
        } else {
            if (backupAction instanceof Create) {
                // Create, Run, Delete, Toggle, UpdateMaxBackupSizeAction and Refresh share
                // FlowCollectCoroutine with modes 0 to 5. Restore and ScheduleToggle use their own
                // coroutine types.
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new FlowCollectCoroutine(this, backupAction, null, (byte) 0), 3);
            } else if (backupAction instanceof Restore) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new SyncStateCoroutine(this, backupAction, null), 3);
            } else if (backupAction instanceof Run) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new FlowCollectCoroutine(this, backupAction, null, (byte) 1), 3);
            } else if (backupAction instanceof ScheduleToggle) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new StateUpdateCoroutine2(this, backupAction, null, (byte) 1), 3);
            } else if (backupAction instanceof Delete) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new FlowCollectCoroutine(this, backupAction, null, (byte) 2), 3);
            } else if (backupAction instanceof Toggle) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new FlowCollectCoroutine(this, backupAction, null, (byte) 3), 3);
            } else if (backupAction instanceof UpdateMaxBackupSizeAction) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new FlowCollectCoroutine(this, backupAction, null, (byte) 4), 3);
            } else if (backupAction instanceof Refresh) {
                Launcher.launch(ViewModelKt.getViewModelScope(this), null, new FlowCollectCoroutine(this, backupAction, null, (byte) 5), 3);
            } else {
                // Any action type not matched above throws instead of being ignored.
                KindDispatcher.throwUnsupportedOperation();
            }
        }
    }
}
