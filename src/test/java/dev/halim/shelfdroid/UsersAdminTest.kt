/*
 * Signs in to a MediaServer as an admin through NetworkChainTest.SignedIn and takes one user
 * through creation, listing, update, lookup and deletion with the app's ServerApi, checking each
 * result. In between, it builds an in-memory database from DatabaseSchema, seeds UserEntity rows,
 * and runs CoroutineTask2 over a UserRepository whose saveStats only records its argument. That
 * lets the test see exactly which users' stats were saved.
 */
package dev.halim.shelfdroid

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.MediaServer
import unnamed.CoroutineTask2
import unnamed.CreateUserRequest
import unnamed.DatabaseSchema
import unnamed.ListeningStatsResponse
import unnamed.LocalDataDao
import unnamed.UpdateUserRequest
import unnamed.UserRepository
import unnamed.UserRole

/** The users admin calls of the app's ServerApi against the stand-in server, and the users' listening stats refresh (CoroutineTask2 kinds 7 and 6). */
@RunWith(RobolectricTestRunner::class)
class UsersAdminTest {
    @Test
    fun createsEditsAndDeletesAUserAndRefreshesEveryUsersStats() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val api = NetworkChainTest.SignedIn.at(server, CoroutineScope(Dispatchers.IO + SupervisorJob())).api()

            val made = api.createUser(CreateUserRequest("reader", "pw", "r@mail.local", "user", true,
                buildJsonObject { put("download", JsonPrimitive(false)) })).getOrThrow()
            // The created user comes back as a raw JSON object, so its id is read from the "id"
            // primitive and then used to find the user in the list.
            val id = made.user!!["id"]!!.jsonPrimitive.content
            val listed = api.getUsers(null).getOrThrow().users.single { it.id == id }
            // The download permission sent as false at creation reads back as canDownload false,
            // and the type "user" reads back as UserRole.USER.
            assertEquals(listOf("reader", UserRole.USER, true, false), listOf(listed.username, listed.role, listed.isActive, listed.permissions.canDownload))

            // edit: type, active flag and a permission
            assertTrue(api.updateUser(id, UpdateUserRequest(type = "guest", isActive = false,
                permissions = buildJsonObject { put("download", JsonPrimitive(true)) })).getOrThrow().success)
            val edited = api.getUser(id).getOrThrow()
            // Here the permission comes from the raw JSON object, so it compares as the string
            // "true", not a boolean.
            assertEquals(listOf("guest", false, "true"), listOf(edited.type, edited.isActive, edited.permissions!!["download"]!!.jsonPrimitive.content))

            // the stats of every user kept in UserEntity, fetched and saved in one transaction; an unknown user is left out
            val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(DatabaseSchema()).build())
            val dao = LocalDataDao(AndroidSqliteDriver(helper), 0)
            // One row for the created user and one for an id the server never issued; the other
            // columns get placeholder values.
            for (userId in listOf(id, "no-such-user")) {
                helper.writableDatabase.execSQL("INSERT INTO UserEntity(id, username, email, type, isActive, permissions, librariesAccessible, itemTagsAccessible) VALUES (?, '', '', 'user', 1, '', '', '')", arrayOf(userId))
            }
            val saved = ArrayList<Any?>()
            val users = object : UserRepository {
                override val api = api
                override val userQueries = dao
                override val statsQueries = dao
                override fun saveStats(stats: Any?) { saved.add(stats) }
            }
            // Running the task inside coroutineScope makes the test wait for it to finish before
            // checking what was saved.
            coroutineScope { (CoroutineTask2(users, null, 7) as suspend CoroutineScope.() -> Unit)() }
            // Only the created user's pair is expected, with stats equal to a
            // ListeningStatsResponse built from its defaults.
            assertEquals(listOf(id to ListeningStatsResponse()), saved)

            assertTrue(api.deleteUser(id).getOrThrow().success)
            assertTrue(api.getUsers(null).getOrThrow().users.none { it.id == id })
        } finally {
            server.stop()
        }
    }
}
