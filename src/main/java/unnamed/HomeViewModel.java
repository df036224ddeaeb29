/*
 * Keeps the notification settings screen state in one mutable state flow and exposes a derived
 * read-only state. handleAction sorts incoming actions. Draft edits and loaded settings rewrite
 * the state through compare-and-set loops. Refresh, save and rule add, change and remove launch
 * coroutines in the view-model scope.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeViewModel extends BaseViewModel {
    public final NotificationRepository repository;
    /**
     * Sole source of state; every synchronous write below goes through compareAndSet, so
     * concurrent writers do not lose each other's updates.
     */
    public final MutableStateFlow stateFlow;
    public final StateFlow uiState;

    public HomeViewModel(NotificationRepository repository) {
        this.repository = repository;
        stateFlow = SealedMarkers.stateOf(new AppriseNotificationSettingsUiState(null, null, null, null, null, null, 63));
        // uiState is stateFlow transformed through SettingsStateBlock. It stays active while
        // collected and for 5 seconds after the last collector leaves, its replayed value never
        // expires, and it starts from a fresh default state like the one stateFlow holds.
        uiState = FlowSharing.stateIn(
                new FlowOperator(new SettingsStateBlock(this, null, (byte) 0), stateFlow, (byte) 19),
                ViewModelScopes.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                new AppriseNotificationSettingsUiState(null, null, null, null, null, null, 63)
        );
    }

    public final void handleAction(SettingsAction action) {
        Object update;
        Object prev;
        if (action instanceof UpdateDraftAction) {
            // If another writer changes the value between the read and compareAndSet, the loop
            // retries, so the action's transform may be applied to the draft settings more than
            // once.
            do {
                update = stateFlow.getValue();
                AppriseNotificationSettingsUiState current = (AppriseNotificationSettingsUiState) update;
                prev = AppriseNotificationSettingsUiState.copy(current, null, null,
                        (Metafactory) ((UpdateDraftAction) action).transform.invoke(current.draftSettings), null, 55);
            } while (!stateFlow.compareAndSet(update, prev));
        } else if (action instanceof SettingsLoadedAction) {
            do {
                update = stateFlow.getValue();
                AppriseNotificationSettingsUiState current = (AppriseNotificationSettingsUiState) update;
                NotificationSettings settings = ((SettingsLoadedAction) action).settings;
                // getClass throws NullPointerException if the loaded settings or the current state
                // are null.
                settings.getClass();
                current.getClass();
                ArrayList records = settings.rules;
                // Each retry rebuilds the list from scratch: one NotificationRuleItem per rule
                // record, in order, each carrying a NotificationRuleSnapshot of the record's
                // fields.
                ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(records, 10));
                int size = records.size();
                int index = 0;
                while (index < size) {
                    Object element = records.get(index);
                    index++;
                    NotificationRuleRecord record = (NotificationRuleRecord) element;
                    items.add(new NotificationRuleItem(record.id, record.name, record.enabled, record.position,
                            NotificationRuleType.valueOf(record.type), record.title, record.body, record.url, record.tag,
                            new NotificationRuleSnapshot(record.id, record.key, record.name, record.description,
                                    record.url, record.tag, record.enabled, record.createdAt)));
                }
                // The new state is built with LoadedStatus and the converted items.
                prev = AppriseNotificationSettingsUiState.copy(current, LoadedStatus.INSTANCE, null, null, items, 44);
            } while (!stateFlow.compareAndSet(update, prev));
        } else if (action.equals(RefreshAction.INSTANCE)) {
            SettingsUpdateCoroutine coroutine = new SettingsUpdateCoroutine(this, null, (byte) 0);
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, coroutine, 3);
        } else if (action.equals(SaveAction.INSTANCE)) {
            // Save is silently ignored unless the current state reports canSave, while refresh
            // always launches.
            if (((AppriseNotificationSettingsUiState) stateFlow.getValue()).canSave()) {
                SettingsUpdateCoroutine coroutine = new SettingsUpdateCoroutine(this, null, (byte) 1);
                CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, coroutine, 3);
            }
        } else if (action instanceof RuleChangedAction) {
            // Change, add and remove share one coroutine class and are told apart by the last
            // argument: 1, 0 and 2.
            RuleActionCoroutine coroutine = new RuleActionCoroutine(this, ((RuleChangedAction) action).rule, null, (byte) 1);
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, coroutine, 3);
        } else if (action instanceof RuleAddedAction) {
            RuleActionCoroutine coroutine = new RuleActionCoroutine(this, ((RuleAddedAction) action).rule, null, (byte) 0);
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, coroutine, 3);
        } else if (action instanceof RuleRemovedAction) {
            RuleActionCoroutine coroutine = new RuleActionCoroutine(this, ((RuleRemovedAction) action).rule, null, (byte) 2);
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, coroutine, 3);
        } else {
            // Any other action is handed to KindDispatcher.throwUnsupportedOperation; a null
            // action fails earlier, with NullPointerException at the equals call.
            KindDispatcher.throwUnsupportedOperation();
        }
    }
}
