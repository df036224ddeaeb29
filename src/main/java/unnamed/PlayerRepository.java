package unnamed;

/** The player repository that the view model component builds (ModuleHolder.playerRepository) for NotificationHolder1. */
public final class PlayerRepository {
}
