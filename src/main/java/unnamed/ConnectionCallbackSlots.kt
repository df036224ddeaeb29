/*
 * Records the outcome of a controller connection attempt in the slots inherited from
 * RegistrySlots. The source slot holds an AtomicReference that receives a SessionResult on either
 * path, and factories holds the ConditionFlag that both paths open last. A failure stores a
 * rejected result with empty command sets, while a success stores the server's result and tells
 * the session host's listener only when the connection was accepted.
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

// The controller connection result callback (split out of ModuleRegistry).
class ConnectionCallbackSlots : RegistrySlots(), ResultCallback {
    override fun onFailure(error: Throwable) {
        // The source slot must hold an AtomicReference; any other value fails this cast.
        val holder = source as AtomicReference<Any?>
        val defaults = SessionResult.DEFAULT
        val commands = CommandSet.EMPTY
        val playerCommands = Player.Commands.EMPTY
        val emptyImmutable = ImmutableLists.EMPTY
        val empty = ArrayBackedList.EMPTY
        val bundle = Bundle.EMPTY
        // A failure becomes a rejected result (accepted false), with empty session and player
        // commands and an empty bundle.
        holder.set(SessionResult(false, commands, playerCommands, empty, empty, bundle))
        (factories as ConditionFlag).open()
    }

    override fun onSuccess(result: Any?) {
        val connection = result as SessionResult
        (source as AtomicReference<Any?>).set(connection)
        // A rejected result is still stored and the flag still opens, but the listener hears
        // nothing.
        if (connection.accepted) {
            (pending as SessionHost).listener.onConnected(
                lookup as SessionController,
                cache as ConnectionInfo,
                connection.commands,
                connection.playerCommands,
            )
        }
        (factories as ConditionFlag).open()
    }
}
