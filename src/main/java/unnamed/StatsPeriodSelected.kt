package unnamed

// A period of the listening stats was chosen.
data class StatsPeriodSelected(val period: Any?)
