package unnamed

// The search type of a player action (split out of the player actions, PlayerActionSlots: the query it reads is a
// search screen's, not the player's).
class PlayerSearchSlots : RegistrySlots() {
    /**
     * Episode selection with a blank query searches by type, and with a query searches episodes.
     * Book selection with a blank query searches books. Everything else searches by type.
     */
    fun searchTypeFor(action: PlayerAction): SearchType {
        val blank = TextOps.isBlank(((cache as PlayerModel).state.value as PlayerState).query)
        val episode = action is EpisodeSelected
        val fallback = SearchType.Type
        if (episode) {
            if (blank) {
                return fallback
            }
            return SearchType.Episode
        }
        if (action is BookSelected && blank) {
            return SearchType.Book
        }
        return fallback
    }
}
