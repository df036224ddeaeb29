package unnamed;

// An event of the home screen, handed to its view model as a HomeEventAction.
public interface HomeEvent {
}
