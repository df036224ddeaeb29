package unnamed

// The refresh in TokenAuthenticator goes through the same ServerApi.
typealias AuthApi = ServerApi

// Library and user calls are made on the same ServerApi.
typealias LibraryApi = ServerApi
typealias UserApi = ServerApi
typealias CronApi = ServerApi
typealias ItemApi = ServerApi
typealias EpisodeApi = ServerApi
typealias EpisodeSearchApi = ServerApi

// Dates for the API: kotlinx-datetime.
typealias MonthName = kotlinx.datetime.Month

object InstantFactory {
    fun fromEpochMillis(epochMillis: Long): kotlinx.datetime.Instant = kotlinx.datetime.Instant.fromEpochMilliseconds(epochMillis)

    fun parse(isoString: String): kotlinx.datetime.Instant = kotlinx.datetime.Instant.parse(isoString)
}

object TimeZones {
    fun systemDefault(): kotlinx.datetime.TimeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
}

// AudiobookSyncClient's client is the app's preferences DataStore; preferencesData() is its data flow.
typealias HttpClient = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>

fun HttpClient.preferencesData(): kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences> = data

typealias AtomicCounter = java.util.concurrent.atomic.AtomicInteger
