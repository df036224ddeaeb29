package unnamed

// Tells the screen that its inputs were found blank or idle.
class FlowEvent
