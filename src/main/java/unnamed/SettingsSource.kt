package unnamed

/** What holds the app's settings store (AudiobookSyncClient): the network and socket classes read the token and server address through it. */
interface SettingsSource {
    val client: Any?
}
