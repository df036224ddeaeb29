package unnamed;

// The metadata providers state of the library edit form.
public interface ProviderState {
}
