package unnamed;

// The login view model's assisted factory: builds it with the arguments its screen was opened with.
public interface ConnectionViewModelFactory {
    ConnectionViewModel create(ConnectionArgs args);
}
