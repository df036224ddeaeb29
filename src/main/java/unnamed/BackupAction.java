package unnamed;

// An action of the backups screen, handled by FeedViewModel.onAction.
public interface BackupAction {
}
