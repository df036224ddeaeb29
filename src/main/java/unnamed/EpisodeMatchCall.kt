/*
 * Drives the episode editor's match workflow in two suspend steps, each taking the current
 * EpisodeEditState and returning an EditResult of the next state plus one-shot events.
 * searchEpisodeMatches sends the trimmed query to the search API and turns each hit into an
 * EpisodeMatch, and applyEpisodeMatch later picks one of those stored results by position, so it
 * depends on a previous search having filled state.search. Apply sends only the match's non-blank
 * fields, caches the returned item and rebuilds the details from it. The three untyped fields are
 * cast to their API or cache types at use.
 */
package unnamed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// The episode editor's match search and apply, moved out unchanged from the R8-merged RepositoryCore (left out):
// first is the episode search API, second the episode API, third the item cache.
class EpisodeMatchCall(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField var third: Any?) {

    /**
     * A blank query clears the search without calling the server.
     */
    suspend fun searchEpisodeMatches(state: EpisodeEditState): EditResult {
        // This empty list also serves as the empty match list stored when the search fails.
        val noEvents = emptyList<Nothing>()
        val search = state.search
        val query = search.query.trim()
        if (query.isBlank()) {
            // Mask 383 keeps tab, original, edited and isWorking and replaces only search.
            val cleared = EpisodeEditState.copyEdit(
                state, null, null, null, SearchState.copySearch(search, null, 27), false, 383
            )
            return EditResult(cleared, noEvents)
        }
        // The trimmed query is what is sent and what is stored back in the search state.
        val result = (first as EpisodeSearchApi).searchPodcastEpisodes(state.itemId, query)
        val error = result.exceptionOrNull()
        if (error == null) {
            val hits = result.getOrNull() as List<*>
            val matches = hits.map { hit ->
                val candidate = (hit as EpisodeSearchHit).candidate
                val season = candidate.season
                val episodeNumber = candidate.episode
                val episodeType = candidate.episodeType
                val title = candidate.title
                val subtitle = candidate.subtitle
                val description = candidate.description
                val enclosure = candidate.enclosure
                val enclosureUrl = enclosure.url
                val enclosureType = enclosure.type
                val enclosureLength = enclosure.length
                val pubDate = candidate.pubDate
                val fallback = candidate.publishedAt
                val publishedAt: Long?
                if (pubDate != null) {
                    // pubDate is read as an RFC 1123 date and turned into epoch milliseconds. A
                    // blank or unparsable value falls back to publishedAt.
                    val dateText = if (!pubDate.isBlank()) pubDate else null
                    if (dateText != null) {
                        // A pubDate such as an ISO-8601 string fails the RFC 1123 parse, and
                        // runCatching turns the exception into null so fallback is used.
                        val parsed = runCatching {
                            ZonedDateTime.parse(dateText, DateTimeFormatter.RFC_1123_DATE_TIME)
                                .toInstant().toEpochMilli()
                        }.getOrNull()
                        publishedAt = parsed ?: fallback
                    } else {
                        publishedAt = fallback
                    }
                } else {
                    publishedAt = fallback
                }
                // pubDate is kept as the raw text even when it failed to parse.
                EpisodeMatch(
                    season, episodeNumber, episodeType, title, subtitle, description, enclosureUrl,
                    enclosureType, enclosureLength, pubDate, publishedAt
                )
            }
            // Success stores the matches with a null error; mask 383 again replaces only the
            // search.
            val updated = EpisodeEditState.copyEdit(
                state, null, null, null, SearchState(query, matches, false, true, null), false, 383
            )
            return EditResult(updated, noEvents)
        }
        var message = error.message
        if (message == null) {
            message = ""
        }
        // A null or blank error message is replaced by fixed text, which goes both into the search
        // state and into the error event.
        val shown = if (message.isBlank()) "Failed to search episode matches" else message
        val updated = EpisodeEditState.copyEdit(
            state, null, null, null, SearchState(query, noEvents, false, true, shown), false, 383
        )
        val events = CollectionHelpers.singleList(ErrorMessage(shown))
        return EditResult(updated, events)
    }

    /**
     * A position with no match returns the state unchanged, with no events.
     */
    suspend fun applyEpisodeMatch(state: EpisodeEditState, position: Int): EditResult {
        var enclosureValue: String? = null
        val search = state.search
        // A null from itemAt is treated as no match.
        val match = ListHelpers.itemAt(position, search.results) as EpisodeMatch?
        if (match == null) {
            // Mask 255 keeps tab, original, edited and search but, lacking bit 256, sets isWorking
            // to false.
            val unchanged = EpisodeEditState.copyEdit(state, null, null, null, null, false, 255)
            return EditResult(unchanged, emptyList<Nothing>())
        }
        // Blank fields become null so they don't overwrite existing values. An enclosure is sent
        // only when its URL is non-blank.
        val season = if (!match.season.isBlank()) match.season else null
        val episodeNumber = if (!match.episodeNumber.isBlank()) match.episodeNumber else null
        val episodeType = if (!match.episodeType.isBlank()) match.episodeType else null
        val title = if (!match.title.isBlank()) match.title else null
        val subtitle = if (!match.subtitle.isBlank()) match.subtitle else null
        val description = if (!match.description.isBlank()) match.description else null
        val enclosureUrl = if (match.enclosureUrl.isBlank()) null else match.enclosureUrl
        val enclosure: EnclosureUpdate?
        if (enclosureUrl != null) {
            val enclosureType = if (match.enclosureType.isBlank()) null else match.enclosureType
            val enclosureLength = if (match.enclosureLength.isBlank()) null else match.enclosureLength
            // The enclosure's type and length follow the same blank-to-null rule but ride only on
            // a non-blank URL.
            enclosure = EnclosureUpdate(enclosureUrl, enclosureType, enclosureLength)
        } else {
            enclosure = null
        }
        val pubDate = if (!match.pubDate.isBlank()) match.pubDate else null
        val publishedAt = match.publishedAt
        var update: UpdateEpisodeRequest? = UpdateEpisodeRequest(
            season, episodeNumber, episodeType, title, subtitle, description, enclosure, pubDate, publishedAt
        )
        // When Transforms.isEmptyUpdate reports nothing to send, the server is never called and an
        // info event is returned instead.
        if (Transforms.isEmptyUpdate(update)) {
            update = null
        }
        if (update == null) {
            val unchanged = EpisodeEditState.copyEdit(state, null, null, null, null, false, 255)
            val events = CollectionHelpers.singleList(InfoMessage("No updates necessary"))
            return EditResult(unchanged, events)
        }
        val current = state
        val result = (second as EpisodeApi).updatePodcastEpisode(state.itemId, state.episodeId, update)
        val error = result.exceptionOrNull()
        if (error == null) {
            // The returned item is cached before its episode is looked up, so the cache holds it
            // even when the episode is missing from it.
            val item = result.getOrNull() as LibraryItem
            (third as LibraryItemCache).put(item)
            val media = item.media
            val podcast = if (media is Podcast) media else null
            val details: EpisodeDetails
            // When the item's media is not a Podcast or lacks this episode id, the details are
            // rebuilt from the match over the original instead.
            val found = podcast?.episodes
                ?.firstOrNull { (it as PodcastEpisode).id == current.episodeId } as PodcastEpisode?
            if (found != null) {
                details = EpisodeMapping.toDetails(found)
            } else {
                val original = current.original
                // Each field takes the match's non-blank value or falls back to the original; a
                // blank match title over original "Ep 4" keeps "Ep 4".
                var newSeason: String? = match.season
                if (newSeason!!.isBlank()) newSeason = null
                val seasonValue = newSeason ?: original.season
                var newEpisode: String? = match.episodeNumber
                if (newEpisode!!.isBlank()) newEpisode = null
                val episodeValue = newEpisode ?: original.episodeNumber
                var newType: String? = match.episodeType
                if (newType!!.isBlank()) newType = null
                val typeValue = newType ?: original.episodeType
                var newTitle: String? = match.title
                if (newTitle!!.isBlank()) newTitle = null
                val titleValue = newTitle ?: original.title
                var newSubtitle: String? = match.subtitle
                if (newSubtitle!!.isBlank()) newSubtitle = null
                val subtitleValue = newSubtitle ?: original.subtitle
                var newDescription: String? = match.description
                if (newDescription!!.isBlank()) newDescription = null
                val descriptionValue = newDescription ?: original.description
                val newUrl = match.enclosureUrl
                if (!newUrl.isBlank()) {
                    enclosureValue = newUrl
                }
                // Only the enclosure URL carries into the details; the match's enclosure type and
                // length are not passed into EpisodeDetails here.
                val urlValue = enclosureValue ?: original.enclosureUrl
                val newPublishedAt = match.publishedAt
                val publishedValue = newPublishedAt ?: original.publishedAt
                details = EpisodeDetails(
                    seasonValue, episodeValue, typeValue, publishedValue, titleValue, subtitleValue,
                    descriptionValue, urlValue
                )
            }
            val query = search.query
            // If the query still equals the old original or edited title, it follows the rename;
            // for example query "Ep 4" with edited title "Ep 4" becomes details.title, while any
            // other query is kept.
            val newSearch = SearchState.copySearch(
                search,
                if (query == current.original.title || query == current.edited.title) details.title else query,
                30
            )
            // Mask 15 sets all four fields: tab becomes DETAILS, original and edited both take the
            // new details, search the updated query, and isWorking is false.
            val updated = EpisodeEditState.copyEdit(current, EditTab.DETAILS, details, details, newSearch, false, 15)
            val events = CollectionHelpers.singleList(SavedMessage())
            return EditResult(updated, events)
        }
        // On failure the state keeps its fields with isWorking false, and a null message yields an
        // empty error text, unlike the search step's fixed fallback.
        val unchanged = EpisodeEditState.copyEdit(current, null, null, null, null, false, 255)
        val message = error.message
        val text = message ?: ""
        val events = CollectionHelpers.singleList(ErrorMessage(text))
        return EditResult(unchanged, events)
    }
}
