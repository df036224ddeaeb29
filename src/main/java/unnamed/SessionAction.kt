package unnamed

// An action on the listening sessions screen, applied to its state through the repository.
interface SessionAction
