package unnamed

// No request running on the notification settings.
object NoApiState : ApiState
