package unnamed

// Marks the playing item finished or unfinished.
class MarkAction : PlayerAction
