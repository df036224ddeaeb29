package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// The view model of the item edit screen; UiEventHandler works its events on stateFlow.
public final class EditItemViewModel extends BaseViewModel {
    public final EditItemReducer reducer;
    public final MutableStateFlow stateFlow;

    public EditItemViewModel(EditItemReducer reducer, EditItemUiState initial) {
        this.reducer = reducer;
        this.stateFlow = StateFlowKt.MutableStateFlow(initial);
    }

    // The item repository the editor's work runs on, the settings handed to its cover upload, the message of a
    // failed call (null when none) and whether the item has been deleted.
    public EditItemRepository repository;
    public Object settings;
    public final MutableStateFlow message = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow deleted = StateFlowKt.MutableStateFlow(false);

    // The editor of the item (assisted: the item's id), loading it from the server at once.
    public EditItemViewModel(EditItemRepository repository, String itemId) {
        this(new EditItemReducer(), new EditItemUiState(null, itemId, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, -1));
        this.repository = repository;
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new SwitchCoroutine(this, null, (byte) 7), 3);
    }

    // The editor's state flow under the name the cover upload reads.
    public MutableStateFlow<Object> getUiState() {
        return stateFlow;
    }

    // The state as transform (an UpdateState) changes it.
    public static EditItemUiState updateState(EditItemUiState state, Function1 transform) {
        return (EditItemUiState) transform.invoke(state);
    }
}
