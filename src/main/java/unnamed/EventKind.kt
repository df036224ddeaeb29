package unnamed

// The kind of a recorded admin event; REFRESHED events are not remembered.
enum class EventKind { ADDED, UPDATED, REMOVED, REFRESHED }
