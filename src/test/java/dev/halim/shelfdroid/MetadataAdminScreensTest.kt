/*
 * Drives the admin screens end to end. Each test signs in as root, opens an entry from the
 * Settings menu, and then types and taps through Start.act and Start.settle. It then reads the
 * server's stored state through a signed-in ServerApi. tap and type return the texts shown once
 * the screen has settled, so each step can check the screen and the server's record side by side.
 * The API client is built lazily from the base class's server and scope.
 */
package dev.halim.shelfdroid

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CustomMetadataProvidersResponse
import unnamed.RenameTagRequest
import unnamed.ServerApi
import unnamed.SettingsRequest
import unnamed.UpdateLibraryRequest

/** The metadata admin screens, each opened from the admin menu (home's "Settings", then its entry) as root, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MetadataAdminScreensTest : StandInServerTest() {
    /**
     * Lazy, so the client is built on its first call rather than when the test instance is
     * created.
     */
    private val api: ServerApi by lazy { NetworkChainTest.SignedIn.at(server, scope).api() }

    /**
     * Runs the suspend call to completion and unwraps its Result, so a failed request throws and
     * fails the test instead of passing on a failure value.
     */
    private fun <T> call(block: suspend ServerApi.() -> Result<T>): T = runBlocking { api.block() }.getOrThrow()

    // Signed in as root, the admin menu's entry opened.
    private fun open(entry: String): Activity {
        // Each act is followed by settle so the next label is looked up in the screen the previous
        // tap opened.
        val activity = Start.signedIn(server, "root", "rootpass")
        Start.act(activity, "Settings", null)
        Start.settle(activity)
        Start.act(activity, entry, null)
        Start.settle(activity)
        return activity
    }

    /**
     * Returns the texts shown after settling, so callers can assert on the screen the tap
     * produced.
     */
    private fun Activity.tap(label: String): List<String> { Start.act(this, label, null); return Start.settle(this) }

    private fun Activity.type(label: String, text: String): List<String> { Start.act(this, label, text); return Start.settle(this) }

    @Test
    fun openIdSwitchedOnWithTheIssuersDiscovery() {
        // the stand-in's identity provider: its issuer is the server, which serves its discovery document
        val issuer = server.url()
        val activity = open("Authentication")
        activity.type("Issuer URL", issuer)
        // Discovery fills the endpoint fields with URLs built on the issuer, shown together with
        // the status text.
        assertTrue(activity.tap("Discover").containsAll(listOf("$issuer/auth/openid/callback", "$issuer/auth/openid/jwks", "Endpoints discovered")))
        activity.type("Client ID", "shelf")
        activity.type("Client secret", "s3cret")
        activity.type("Button text", "Sign in with Id")
        // Turning the OpenID switch on before Save is what puts openid among the active methods
        // checked below.
        activity.tap("OpenID sign-in")
        assertTrue(activity.tap("Save").contains("Saved"))

        val held = call { getAuthSettings() }
        // local stays active alongside openid, in that order.
        assertEquals(listOf("local", "openid"), held.authActiveAuthMethods)
        assertEquals(listOf("$issuer/auth/openid", "$issuer/auth/openid/userinfo", "shelf", "s3cret", "Sign in with Id"),
            listOf(held.authOpenIDAuthorizationURL, held.authOpenIDUserInfoURL, held.authOpenIDClientID, held.authOpenIDClientSecret, held.authOpenIDButtonText))
    }

    @Test
    fun apiKeyCreatedWithItsSecretShownThenDeactivatedAndDeleted() {
        val activity = open("API keys")
        activity.type("Name", "Reader")
        activity.type("Username", "lena")
        val texts = activity.tap("Create API key")
        // single also proves the server holds exactly one key.
        val key = call { getApiKeys() }.apiKeys.single()
        assertEquals("Reader", (key["name"] as JsonPrimitive).content)
        assertEquals("lena", ((key["user"] as JsonObject)["username"] as JsonPrimitive).content)
        // the secret is shown once, and copied
        val secret = texts.single { it.startsWith("key_") }
        activity.tap("Copy API key")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(secret, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After Done the secret is no longer on screen.
        assertFalse(activity.tap("Done").contains(secret))

        // The toggle's label flips to Activate, and the server's record reads isActive false.
        assertTrue(activity.tap("Deactivate Reader").contains("Activate"))
        assertEquals(false, call { getApiKeys() }.apiKeys.single()["isActive"]!!.jsonPrimitive.content.toBoolean())
        // Deleting removes the key's name from the screen and, per the next check, the key from
        // the server.
        assertFalse(activity.tap("Delete Reader").contains("Reader"))
        assertTrue(call { getApiKeys() }.apiKeys.isEmpty())
    }

    @Test
    fun providerAddedAndABlankOneRefused() {
        val activity = open("Metadata providers")
        activity.type("URL", "https://meta.example")
        activity.type("Name", "  ")
        // A name of only spaces counts as blank: the error shows and no provider reaches the
        // server.
        assertTrue(activity.tap("Add provider").contains("Name is required"))
        assertTrue(call { getCustomMetadataProviders() }.providers.isEmpty())

        activity.type("Name", "Meta")
        // the provider's row under the form (its delete action is the tree's icon): its URL shown besides the field's
        assertEquals(2, activity.tap("Add provider").count { it == "https://meta.example" })
        // The server holds exactly one provider, with the typed name and URL.
        assertEquals(listOf("Meta" to "https://meta.example"), providers().map { it.name to it.url })
        // deleted after its confirmation
        assertTrue(activity.tap("Delete Meta").contains("Delete Meta?"))
        // After deletion only the URL field still shows the URL, so the count drops from two to
        // one.
        assertEquals(1, activity.tap("Delete").count { it == "https://meta.example" })
        assertTrue(providers().isEmpty())
    }

    /**
     * The cast gives access to providers on the response.
     */
    private fun providers() = (call { getCustomMetadataProviders() } as CustomMetadataProvidersResponse).providers

    @Test
    fun tagAndGenreRenamedAndDeleted() {
        val activity = open("Tags")
        // Rename opens a draft for calm; typing and confirming replaces it with quiet.
        activity.tap("Rename calm")
        activity.type("New name", "quiet")
        assertTrue(activity.tap("Rename").contains("quiet"))
        activity.tap("Delete dark")
        // Delete first asks for confirmation, and the second Delete removes dark from the list.
        assertFalse(activity.tap("Delete").contains("dark"))
        val tags = call { getTags() }.tags
        assertTrue(tags.toString(), "quiet" in tags && "calm" !in tags && "dark" !in tags)
        // renamed on the server by another client: the tags screen's Refresh (the tree's NamesRefresh) shows it
        call { renameTag(RenameTagRequest("quiet", "hush")) }
        // Refresh reloads from the server, so the rename made outside the screen replaces quiet.
        val refreshed = activity.tap("Refresh")
        assertTrue(refreshed.toString(), "hush" in refreshed && "quiet" !in refreshed)

        // Back returns to the admin menu, where Genres opens the genre list for the same rename
        // and delete steps.
        Host.back(activity)
        Start.settle(activity)
        activity.tap("Genres")
        activity.tap("Rename Science")
        activity.type("New name", "Nature")
        activity.tap("Rename")
        activity.tap("Delete Thriller")
        activity.tap("Delete")
        val shown = activity.tap("Refresh")
        assertTrue(shown.toString(), "Nature" in shown && "Science" !in shown && "Thriller" !in shown)
        // Sorted, so the check ignores server order: Science is replaced by Nature and Thriller is
        // gone.
        assertEquals(listOf("Education", "Fiction", "Home & Garden", "Mystery", "Nature"), call { getGenres() }.genres.sorted())
    }

    @Test
    fun logShownFilteredByLevelAndTheLevelChanged() {
        val activity = open("Logs")
        // Settles again so the log lines loaded on opening are in the tree.
        var texts = Start.settle(activity)
        // Expects a line for the logger-data request made by root when the screen opened.
        assertTrue(texts.toString(), texts.any { it.contains("Info  GET /api/logger-data by root") })
        activity.tap("Filter by log level")
        // Filtering to Warning hides every line by root checked above.
        texts = activity.tap("Filter by log level Warning")
        assertFalse(texts.toString(), texts.any { it.contains("by root") })
        activity.tap("Filter by log level")
        texts = activity.tap("Filter by log level Info")
        assertTrue(texts.any { it.contains("by root") })
        // Search narrows the lines to those containing the term, dropping the item requests.
        texts = activity.type("Search logs", "logger-data")
        assertTrue(texts.toString(), texts.any { it.contains("GET /api/logger-data") } && texts.none { it.contains("GET /api/items") })
        // the lines read from the server's timestamps: their time of day, under their hour's header
        assertTrue(texts.toString(), texts.any { Regex("\\d\\d:\\d\\d:\\d\\d  Info  GET /api/logger-data by root").matches(it) } &&
            texts.any { Regex("\\d{1,2} [AP]M").matches(it) })

        activity.tap("Server log level")
        texts = activity.tap("Server log level Warning")
        // The setting's row shows its label followed directly by the new value.
        assertEquals(texts.toString(), listOf("Server log level", "Warning"), texts.subList(texts.indexOf("Server log level"), texts.indexOf("Server log level") + 2))
        // A default SettingsRequest reads the settings back; after Warning is chosen the server
        // holds the level as the number 3.
        assertEquals(3, call { updateSettings(SettingsRequest()) }.serverSettings!!["logLevel"]!!.jsonPrimitive.content.toDouble().toInt())
    }

    @Test
    fun schedulerListsTheServersSchedules() {
        // Gives lib_books a cron schedule before the screen opens, so the screen lists it as the
        // one active schedule.
        call { updateLibrary("lib_books", UpdateLibraryRequest(null, null, null, null, null, JsonObject(mapOf("autoScanCronExpression" to JsonPrimitive("0 3 * * *"))))) }
        val texts = open("Scheduler")
        val shown = Start.settle(texts)
        // The summary counts active against all tasks, and a library without a schedule shows No
        // schedule.
        assertTrue(shown.toString(), shown.containsAll(listOf("Scheduled tasks: 1 active of 3", "Audiobooks", "0 3 * * *", "Podcasts", "No schedule")))
    }
}
