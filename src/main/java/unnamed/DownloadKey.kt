package unnamed

// EntityConverter's row mappers under the name the book detail's view model gives them (kind 25: a ProgressEntity row,
// as the player's progress query maps it).
class DownloadKey(kind: Byte) : (Any?) -> Any? by EntityConverter(kind)
