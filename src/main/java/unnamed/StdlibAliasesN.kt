package unnamed

import kotlinx.coroutines.flow.Flow

// Renamed library types of the local-data code, as used from Kotlin.
typealias PrefStore = Flow<Any?>
