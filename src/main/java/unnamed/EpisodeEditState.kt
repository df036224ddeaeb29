package unnamed

// State of the episode edit screen: the episode, the selected tab, the saved and the edited details, the match search.
data class EpisodeEditState(
    val itemId: String,
    val episodeId: String,
    val tab: Any?,
    val original: EpisodeDetails,
    val edited: EpisodeDetails,
    val search: SearchState,
    val isWorking: Boolean = false,
) {
    companion object {
        // Bits 4 to 7 of mask keep tab, original, edited and search; bit 8 keeps isWorking.
        @JvmStatic
        fun copyEdit(
            state: EpisodeEditState, tab: Any?, original: EpisodeDetails?, edited: EpisodeDetails?,
            search: SearchState?, isWorking: Boolean, mask: Int,
        ): EpisodeEditState = state.copy(
            tab = if (mask and 16 != 0) state.tab else tab,
            original = if (mask and 32 != 0) state.original else original!!,
            edited = if (mask and 64 != 0) state.edited else edited!!,
            search = if (mask and 128 != 0) state.search else search!!,
            isWorking = if (mask and 256 != 0) state.isWorking else isWorking,
        )
    }
}
