/*
 * Loads one podcast into a PodcastState in two phases around a single suspension. invoke copies
 * the podcast, author list, narrator list and user options into a fresh task. On first entry,
 * invokeSuspend asks the repository's SessionBridge for the cue list and parks its locals in
 * fields. On resume it restores them, decodes the podcast's optional metadata JSON, builds
 * download URLs and returns a Loaded state. A null podcast short-circuits to a LoadError state
 * without suspending.
 */
package unnamed

import java.io.Serializable

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class PodcastFetchTask(
    @JvmField val repository: PodcastRepository,
    @JvmField val sourceUrl: String,
    completion: Continuation?,
) : SuspendLambdaBase(6, completion),
    Callback6 {
    /**
     * owner, url and podcast hold the locals that must survive the buildCueList suspension.
     */
    @JvmField var owner: PodcastRepository? = null
    @JvmField var url: String? = null
    @JvmField var podcast: Podcast? = null
    @JvmField var started: Boolean = false
    @JvmField var input: Podcast? = null
    @JvmField var authors: List<*>? = null
    @JvmField var narrators: List<*>? = null
    @JvmField var options: UserOptions? = null

    override fun invoke(
        object0: Any?,
        object1: Any?,
        object2: Any?,
        object3: Any?,
        object4: Any?,
        object5: Serializable?,
    ): Any? {
        val podcastInput = object0 as Podcast?
        val authorList = object1 as List<*>?
        val narratorList = object2 as List<*>?
        val userOptions = object4 as UserOptions?
        val completion = object5 as Continuation?
        val task = PodcastFetchTask(repository, sourceUrl, completion)
        task.input = podcastInput
        task.authors = authorList
        task.narrators = narratorList
        task.options = userOptions
        return task.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // On resume this.input is null, because it is cleared before suspending, so input is
        // reloaded from podcast below.
        var input = this.input
        val authors = this.authors
        val narrators = this.narrators
        val options = this.options
        val url: String?
        val fetched: Any?
        if (this.started) {
            input = this.podcast
            url = this.url
            ResultChecks.throwOnFailure(result)
            fetched = result
        } else {
            ResultChecks.throwOnFailure(result)
            if (input == null) {
                return PodcastState(
                    status = LoadError("Failed to fetch podcast"),
                )
            }
            val owner = repository
            val h = owner.bridge as SessionBridge
            val f = input.narrator
            this.input = null
            this.authors = authors
            this.narrators = null
            this.options = options
            this.owner = owner
            url = sourceUrl
            this.url = url
            this.podcast = input
            this.started = true
            // Returns either the list directly or COROUTINE_SUSPENDED. In the second case the list
            // later arrives as result on resume.
            fetched = h.buildCueList(f, authors, narrators, this)
            val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
            if (fetched === coroutine_SUSPENDED) return coroutine_SUSPENDED
        }
        // input is non-null here: the first entry returned early on null, and the resume path
        // reads the saved podcast.
        val loaded = input!!
        val tracks = fetched as List<*>
        var metadata: PodcastMetadata? = null
        val json = loaded.metadataJson
        // Without metadata JSON, metadata stays null and buildDownloadUrls receives null.
        if (json != null) {
            metadata =
                JsonCodec.Default.decodeFromString(
                    LibraryHelpers.nullable(PodcastMetadata.serializer()) as Deserializer,
                    json,
                ) as PodcastMetadata?
        }
        val home = UrlHolder.home(UserPrefsHolder.prefs)
        // Falls back to a fixed base URL when the prefs hold no home entry.
        val baseUrl = if (home != null) home.url else "https://server.example/"
        // options and authors must be non-null at this point, or !! throws.
        val hasNarrators = options!!.data.canDownload
        val hasAuthors = !authors!!.isEmpty()
        var hasExternalAuthors = false
        // hasExternalAuthors becomes true at the first author entry whose localFile is null, and
        // every element must be a TrackItem or the cast throws. Example: two items with files
        // followed by one without gives true.
        if (!authors.isEmpty()) {
            val it = authors.iterator()
            while (true) {
                if (it.hasNext()) {
                    if ((it.next() as TrackItem).localFile == null) {
                        hasExternalAuthors = true
                        break
                    }
                } else {
                    break
                }
            }
        }
        val downloadUrls =
            ComposerRef.buildDownloadUrls(
                url,
                metadata,
                baseUrl,
                hasNarrators,
                hasAuthors,
                hasExternalAuthors,
            )
        val c = loaded.author
        val f = loaded.narrator
        val h = loaded.title
        val g = loaded.description
        val data = options.data
        val canDownload = data.canDownload
        // Example: canDownload false, free true and fallback false give isFree true and isFallback
        // false. canDownload true forces both to true.
        val isFree = canDownload || data.free
        val isFallback = canDownload || data.fallback
        return PodcastState(
            status = Loaded,
            author = c,
            narrator = f,
            title = h,
            description = g,
            canDownload = canDownload,
            isFree = isFree,
            isFallback = isFallback,
            backupSubmissionUrl = downloadUrls,
            tracks = tracks,
            user = options,
        )
    }
}
