package unnamed

// LibraryRepository's download queue is the DownloadRepository (the first commit's DownloadCoordinator.kt); its names for its calls.
typealias WorkQueue = DownloadRepository

// A removed book: id, title, author and its track paths (the coordinator's batch).
typealias CoverEntry = DownloadBatch

// A queued track given only its id and file; the other fields keep their defaults (mask 29).
@Suppress("UNUSED_PARAMETER")
fun QueueItem(id: String, defaults: Int, filename: String): DownloadItem = DownloadItem(id = id, filename = filename)

// Drops the books' folder entries and their downloads.
suspend fun DownloadRepository.removeBooks(entries: List<CoverEntry>) = downloadItemFile(ArrayList(entries))

// Drops a book's track files (folder title/author) and the tracks' downloads.
suspend fun DownloadRepository.syncBook(title: String, author: String, items: List<DownloadItem>) = removeItems(title, author, items)

// Removes the download stored under the item's id.
fun DownloadRepository.removeItem(itemId: String) = removeDownload(itemId)

// Removes the downloads of these episodes (download ids "<item>|<episode>").
fun DownloadRepository.removeEpisodes(episodeIds: List<String>) = listFolders(episodeIds)

// The selected server's address, or null when none (or no valid one) is set.
@Suppress("UNUSED_PARAMETER")
fun readSetting(key: SelectedServer): SiteUrl? = AudiobookSyncClient.baseUrl.toUri()

// A library removed on the server: its local items go.
fun LibraryRepository.removeLibraryFromCatalog(libraryId: String) = refreshItemsSync(libraryId)
