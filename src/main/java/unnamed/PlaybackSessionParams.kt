package unnamed

// PlaybackSessionSyncer's parameter types that wait for left-out files, under the names
// SwitchingProvider2 id 33 passes in their place: the item and book-media lookups (LibraryRepository)
// and the unused playback repository (FormatHelpers kind 1).
typealias BookCache = LibraryRepository
typealias PlaybackRepository = FormatHelpers
