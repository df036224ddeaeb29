package unnamed

// The add-podcast form's podcast as the tree's calls make it (PodcastCalls, where it is named PodcastDraft, a name the
// match review's draft holds here): the load's or the creation's status (PodcastReady, PodcastError, PodcastCreated),
// the feed's details, the library's folders and the one picked, the folder name to create and the auto-download switch.
data class NewPodcastDraft(
    val status: Any?,
    val title: String?,
    val author: String?,
    val description: String?,
    val genres: List<String>?,
    val type: String?,
    val language: String?,
    val explicit: Boolean,
    val feedUrl: String?,
    val folders: List<Any?>?,
    val selectedFolder: Folder?,
    val directoryName: String?,
    val autoDownload: Boolean = false,
) : r7(title, author, feedUrl, language, description, directoryName, autoDownload, folders, selectedFolder) {
    // As the calls build it: the mask's set bits take the defaults (the auto-download switch off).
    constructor(status: Any?, title: String?, author: String?, description: String?, genres: List<String>?, type: String?,
        language: String?, explicit: Boolean, feedUrl: String?, folders: List<Any?>?, folder: Folder?, directoryName: String?,
        mask: Int) : this(status, title, author, description, genres, type, language, explicit, feedUrl, folders, folder, directoryName)

    val folder: Folder
        get() = selectedFolder!!
}

// The draft as another build's add-podcast content reads it (PodcastSettingsContent and its folder menu i82): the title
// (b), author (c), feed URL (d), language (g), description (i), folder name (l), auto-download (m), the library's
// folders (j) and the one picked (k).
open class r7(
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val g: String?,
    @JvmField val i: String?,
    @JvmField val l: String?,
    @JvmField val m: Boolean,
    @JvmField val j: List<Any?>?,
    @JvmField val k: Folder?,
)
