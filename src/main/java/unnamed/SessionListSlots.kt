/*
 * Loads, pages and deletes the listening sessions list, turning each server answer into an
 * ItemsState. It reads its collaborators from the inherited slots, cast on each use: source as the
 * server API, lookup as the users repository, cache as the mappers, factories as the settings
 * store and pending as its page selection flow. loadUsers fetches the first page and builds the
 * user filter from the local user rows. loadPage fetches another page and reuses the filter
 * options already built. The delete calls trim the current items on success, and setPageMode saves
 * a new page size.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import java.io.IOException
import java.io.InputStream
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.internal.http.HttpMethod
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlDriver
import okio.buffer
import androidx.compose.ui.unit.Density

// The listening sessions list: loading, paging, deleting and the page mode (split out of ModuleRegistry).
class SessionListSlots : RegistrySlots() {
    /**
     * Builds the first state of the list from the saved page selection, so the stored page size
     * and user filter apply at once.
     */
    suspend fun loadUsers(): ItemsState {
        val selection = (factories as PreferenceStore).pageFlow.first() as PageSelection
        val library = source as LibraryApi
        val mode = selection.mode
        val userId = selection.userId
        // Page 0 is requested, with the stored mode used as the number of items per page.
        val result = library.getSessionsByUpdatedAt(mode, 0, userId)
        val error = result.exceptionOrNull()
        // On failure no users are read, and the state carries only the error's message.
        if (error == null) {
            val response = result.getOrNull() as PagedResponse
            val queries = (lookup as DatabaseHolder).userQueries as UserQueries
            val defaultMapper = UserMapperDefaults
            val tables = arrayOf("UserEntity")
            val driver = queries.driver as SqlDriver
            val rowMapper = UserRowMapper(queries, 1.toByte())
            // The user rows are read from the local UserEntity table, not from the server, and
            // mapped by UserRowMapper.
            val users = Query(
                92185833, tables, driver, "UserEntity.sq", "all",
                "SELECT UserEntity.id, UserEntity.username, UserEntity.email, UserEntity.type, UserEntity.isActive, UserEntity.lastSeen, UserEntity.latestSession, UserEntity.permissions, UserEntity.librariesAccessible, UserEntity.itemTagsAccessible FROM UserEntity",
                rowMapper,
            ).executeAsList() as Iterable<*>
            val mappers = cache as Mappers
            val selectedId = selection.userId
            // The server's page counts from 0, and the shown number adds one, so page 0 is shown
            // as 1; limit is the response's numPages.
            val paging = Paging(response.total, response.limit, response.page, response.page + 1)
            val items = mappers.itemMapper.mapAll(response.items)
            val activeUsers = ArrayList<Any?>()
            for (user in users) {
                // Rows with a blank id are dropped, so they never become options.
                if (!TextOps.isBlank((user as UserRow).id)) {
                    activeUsers.add(user)
                }
            }
            val options = ArrayList<Any?>(ListOps.sizeOrDefault(activeUsers, 10))
            val userCount = activeUsers.size
            var index = 0
            while (index < userCount) {
                val row = activeUsers[index] as UserRow
                index++
                options.add(UserOption(row.id, row.username))
            }
            val allUsers = UserOption.ALL
            // ALL is put ahead of the user options, so two usable users give three choices.
            val choices = CollectionOps.concat(ListOps.singleton(allUsers), options)
            var selected: Any? = null
            val optionCount = options.size
            var optionIndex = 0
            // Takes the first option whose id equals the stored user. Option ids come from
            // non-null row ids, so a null stored user never matches and the filter falls back to
            // ALL.
            while (optionIndex < optionCount) {
                val option = options[optionIndex]
                optionIndex++
                if ((option as UserOption).id == selectedId) {
                    selected = option
                    break
                }
            }
            val match = selected as UserOption?
            val current = match ?: allUsers
            val filter = UserFilter(current, choices, 2)
            return ItemsState(LoadDone, items, paging, filter, 32)
        }
        return ItemsState(LoadFailed(error.message), null, null, null, 62)
    }

    /**
     * Unlike loadUsers, this does not read the database; the caller passes the options that are
     * already built, and ALL is among them.
     */
    suspend fun loadPage(page: Int, mode: Int, userId: String?, options: List<*>): ItemsState {
        val library = source as LibraryApi
        val result = library.getSessionsByUpdatedAt(mode, page, userId)
        val error = result.exceptionOrNull()
        if (error == null) {
            val response = result.getOrNull() as PagedResponse
            val mappers = cache as Mappers
            val paging = Paging(response.total, response.limit, response.page, response.page + 1)
            var selected: Any? = null
            val iterator = options.iterator()
            while (iterator.hasNext()) {
                val option = iterator.next()
                // If userId is no longer among the options, the filter shows ALL while the page is
                // still fetched for that userId.
                if ((option as UserOption).id == userId) {
                    selected = option
                    break
                }
            }
            val match = selected as UserOption?
            val current = match ?: UserOption.ALL
            val filter = UserFilter(current, options, 2)
            val items = mappers.itemMapper.mapAll(response.items)
            return ItemsState(LoadDone, items, paging, filter, 32)
        }
        return ItemsState(LoadFailed(error.message), null, null, null, 62)
    }

    /**
     * Deletes one session on the server; on success, every entry with that id is removed and the
     * selection is emptied.
     */
    suspend fun deleteItem(state: ItemsState, item: ListItem): ItemsState {
        val library = source as LibraryApi
        val id = item.id
        val result = library.deleteSession(id)
        val current = state
        val error = result.exceptionOrNull()
        // On success the deleted items are dropped and the selection is cleared. On failure the
        // items are kept.
        if (error == null) {
            val remaining = ArrayList<Any?>()
            for (entry in current.items as Iterable<*>) {
                if ((entry as ListItem).id != item.id) {
                    remaining.add(entry)
                }
            }
            val selection = SelectionState.copyOf(current.selection, emptySet<Any?>())
            return ItemsState.copyOf(current, DeleteDone, remaining, null, null, selection, 25)
        }
        return ItemsState.copyOf(current, DeleteFailed(error.message), null, null, null, null, 61)
    }

    suspend fun deleteItems(state: ItemsState, ids: Set<*>): ItemsState {
        // IdBatch casts each id to String, so an id of any other type throws before any request is
        // sent.
        val batch = IdBatch(CollectionOps.toList(ids))
        val library = source as LibraryApi
        val result = library.deleteSessions(batch)
        val current = state
        val error = result.exceptionOrNull()
        if (error == null) {
            val remaining = ArrayList<Any?>()
            for (entry in current.items as Iterable<*>) {
                // Items are kept unless their id is in the deleted set.
                if (!ids.contains((entry as ListItem).id)) {
                    remaining.add(entry)
                }
            }
            val selection = SelectionState.copyOf(current.selection, emptySet<Any?>())
            return ItemsState.copyOf(current, DeleteDone, remaining, null, null, selection, 25)
        }
        return ItemsState.copyOf(current, DeleteFailed(error.message), null, null, null, null, 61)
    }

    /**
     * Keeps the stored user and replaces only the page size. For example, mode 10 with user u,
     * given 25, is saved as mode 25 with user u, because mask 2 keeps userId.
     */
    suspend fun setPageMode(mode: Int) {
        val store = factories as PreferenceStore
        val flow = pending as DataFlow
        val current = flow.first()
        val updated = PageSelection.copyOf(current as PageSelection, mode, null, 2)
        store.savePage(updated)
    }
}
