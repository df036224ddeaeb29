package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// The block HomeViewModel's uiState runs when it is first collected: it loads the settings from the server.
public final class SettingsStateBlock implements Function2<Object, Object, Object> {
    private final HomeViewModel viewModel;

    public SettingsStateBlock(HomeViewModel viewModel, Continuation continuation, byte variant) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        viewModel.handleAction(RefreshAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
