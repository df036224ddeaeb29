package unnamed

// A book was chosen to play: the player actions' name (handlePlayer) for SelectAction, which the book detail's play
// hands them (DispatchTask case 17).
typealias BookSelected = SelectAction
