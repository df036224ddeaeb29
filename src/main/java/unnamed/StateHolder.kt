package unnamed

// The book detail's state as ScaleTransitionRunner reads it off the view model's state flow.
typealias StateHolder = UiState
