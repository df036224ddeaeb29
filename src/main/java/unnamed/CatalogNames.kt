package unnamed

// CatalogRepository's storage: the socket event handler (id 36, which holds the socket and the library coordinator).
typealias LibraryStorage = SocketEventHandler

// A request the server refused with 400 (e.g. an invalid cron expression); body is the server's error text.
class BadRequestError(val body: String?) : Exception(body)
