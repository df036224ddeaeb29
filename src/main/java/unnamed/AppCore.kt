/*
 * Acts as a PrefStore whose behaviour the kind byte picks, with three untyped slots holding its
 * inputs. For kind 12, collecting sends first's values through a MappingCollector built from
 * second and third; for any other kind, first and second are combined through FlowCombine. The
 * slots are cast only when collecting, so a wrong type fails there, not in the constructor.
 */
package unnamed




import androidx.media3.session.SessionCommands
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.common.DataReader
import androidx.media3.common.audio.AudioProcessor
import android.content.Context
import androidx.media3.session.SessionCommand
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import android.view.View
import dev.halim.shelfdroid.R
import dev.halim.shelfdroid.core.UserType
import java.io.EOFException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import androidx.core.os.ExecutorCompat
import androidx.startup.Initializer

class AppCore : PrefStore {

    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    override suspend fun collect(collector: ValueCollector) {
        // The byte is widened to Int, and any value other than 12, including 7, takes the combine
        // branch.
        when (kind.toInt()) {
            12 -> {
                (first as PrefStore).collect(MappingCollector(collector, second as Action, third, 2.toByte()))
            }
            else -> {
                // Source order is fixed: first is index 0 and second index 1.
                val sources = arrayOf(first as PrefStore, second as PrefStore)
                FlowCombine.combine(collector, CombineStep(third as CombineFunction, null, 4.toByte()), sources)
            }
        }
    }

    /**
     * The caller picks the kind and must fill the slots with the types that kind's branch casts
     * them to.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, b: Byte) {
        kind = b
        first = value1
        second = value2
        third = value3
    }

    constructor(store: SessionStore, settings: SettingsStore) {
        // Kind 7 is not 12, so this store always takes the combine branch.
        kind = 7
        first = store
        val config = settings.config as SettingsConfig
        second = ByteSwitchFlow(config, 0.toByte())
        third = store.changes
    }
}
