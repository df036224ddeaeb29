package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// The view model of the item edit screen; UiEventHandler works its events on stateFlow.
public final class EditItemViewModel extends ViewModel {
    public final EditItemReducer reducer;
    public final MutableStateFlow stateFlow;

    public EditItemViewModel(EditItemReducer reducer, EditItemUiState initial) {
        this.reducer = reducer;
        this.stateFlow = StateFlowKt.MutableStateFlow(initial);
    }

    // The state with its schedule form replaced by transform's result.
    public static EditItemUiState updateState(EditItemUiState state, Function1 transform) {
        PodcastScheduleForm schedule = (PodcastScheduleForm) transform.invoke(state.schedule);
        return EditItemUiState.copy(state, null, null, null, null, schedule, null, null, null, null, null, null, null,
                false, false, false, null, null, 0x1FFFFFF & ~0x200);
    }
}
