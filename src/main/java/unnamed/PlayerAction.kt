package unnamed

// An action of the player screen, handled by ModuleRegistry.handlePlayer.
interface PlayerAction
