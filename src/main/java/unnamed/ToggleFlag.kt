package unnamed

// A boolean setting flag (captions, subtitles, muted, text, video, audio) to be stored.
interface ToggleFlag
