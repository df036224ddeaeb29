package unnamed;

// An action of the player screen, handled by ModuleRegistry.handlePlayer.
public interface PlayerAction {
}
