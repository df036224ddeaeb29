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
