// Stand-in for the device's MediaStore Downloads collection (the shared Downloads that Android's media provider keeps,
// authority "media"), which Robolectric lacks: rows with a relative path and a display name, a file behind each,
// is_pending set while it is written. The host (dev.halim.shelfdroid.Host) registers it for the start command and the tests.
package stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.Shadows.shadowOf

class SharedDownloads : ContentProvider() {
    private class Row(val values: ContentValues, val file: File)
    private val rows = ConcurrentHashMap<Long, Row>()
    private val nextId = AtomicLong()
    private val dir = Files.createTempDirectory("shared").toFile()

    fun published(): Map<String, ByteArray> = rows.values.filter { it.values.getAsInteger("is_pending") == 0 }
        .associate { it.values.getAsString("relative_path") + it.values.getAsString("_display_name") to it.file.readBytes() }

    // the content uri of a published file (its relative path and name)
    fun uriOf(path: String): Uri? = rows.entries.firstOrNull { (_, row) ->
        row.values.getAsInteger("is_pending") == 0 && row.values.getAsString("relative_path") + row.values.getAsString("_display_name") == path
    }?.let { ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.key) }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId.incrementAndGet()
        val row = Row(ContentValues(values), File(dir, id.toString()))
        rows[id] = row
        // Robolectric's resolver hands out this stream for the row (a provider's file descriptor can't be closed under Java 17)
        val rowUri = ContentUris.withAppendedId(uri, id)
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(rowUri) { FileOutputStream(row.file) }
        return rowUri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val prefix = args!!.single().removeSuffix("%")
        val cursor = MatrixCursor(projection)
        for ((id, row) in rows) {
            if (!row.values.getAsString("relative_path").startsWith(prefix)) continue
            cursor.addRow(projection!!.map { if (it == "_id") id else row.values.get(it) })
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        row.values.putAll(values)
        return 1
    }

    // a row by its uri, or the rows of one folder ("relative_path=?")
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        if (selection == null) return if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0
        val folder = rows.filterValues { it.values.getAsString("relative_path") == args!!.single() }.keys
        folder.forEach { rows.remove(it) }
        return folder.size
    }
}
