package unnamed

// The refresh in TokenAuthenticator goes through the same ServerApi.
typealias AuthApi = ServerApi
