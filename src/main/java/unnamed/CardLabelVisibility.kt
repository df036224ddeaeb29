package unnamed

// Card state that shows its label.
open class CardLabelVisibility
