package unnamed

// StateViewModel's names screen: its state, intents, dialogs and the names source's calls under the names it uses.

typealias Sanitizable = NamesRepository

suspend fun NamesRepository.loadItems() = fetchNames()

suspend fun NamesRepository.submit(from: String, to: String) = rename(from, to)

suspend fun NamesRepository.open(name: String) = delete(name)

// An intent of StateViewModel's screen.
interface Intent

// The names, the status, the name being edited (query), its draft (selected) and the open dialog (filter).
data class ItemsViewState(
    val items: List<String> = emptyList(),
    val status: Any? = null,
    val query: String? = null,
    val selected: String = "",
    val filter: Any? = null,
)

// The rename dialog for text.
data class SearchFilter(val text: String)

// The delete dialog for uri (the name to delete).
data class UriFilter(val uri: String)
