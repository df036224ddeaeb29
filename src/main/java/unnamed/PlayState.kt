package unnamed

// Playback state shown in the status label.
enum class PlayState { IDLE, PLAYING, PAUSED, STOPPED }
