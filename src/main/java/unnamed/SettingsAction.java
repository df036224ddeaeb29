package unnamed;

// An action of the notification settings screen, handled by HomeViewModel.handleAction.
public interface SettingsAction {
}
