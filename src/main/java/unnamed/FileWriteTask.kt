/*
 * Writes content to the holder's file through a SyncOutputStream and syncs the descriptor to disk
 * before closing; a missing-file error is rewrapped with the file's parent directory.
 */
package unnamed

import java.io.FileNotFoundException

class FileWriteTask(
    private val file: ScopeHolder,
    private val content: TagValue?,
) {
    suspend fun run() {
        val file = file.file

        try {
            file.outputStream().use { raw ->
                val out = SyncOutputStream(raw)

                ContentWriter.write(content, out)

                // fsync the file before it is closed.
                raw.fd.sync()
            }
        } catch (t: FileNotFoundException) {
            throw FileErrors.wrap(file.parent, t)
        }
    }
}
