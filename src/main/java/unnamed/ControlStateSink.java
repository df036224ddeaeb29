package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

// Publishes the player's control flags to the screens.
public class ControlStateSink {
    public final MutableStateFlow controls = StateCells.create(new ControlState(false, false, true, false));

    public void publish(ControlState state) {
        controls.setValue(state);
    }

    // As the player's events lambda (PlayerEventsLambda) publishes the controls.
    public void save(ControlState state) {
        publish(state);
    }
}
