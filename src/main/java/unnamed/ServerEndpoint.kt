package unnamed

/** A server address as the auth settings offer it; DEFAULT is the empty address. */
data class ServerEndpoint(val address: String) {
    companion object {
        @JvmField
        val DEFAULT = ServerEndpoint("")
    }
}
