package unnamed;

// Load state of the feed screen: Loading, Ready or Idle.
public interface ViewState {
}
