/*
 * Wraps java.io file operations so that failures become return values instead of exceptions.
 * Writing and reading catch IOException and SecurityException, and deletion catches
 * FileNotFoundException and SecurityException. After catching, each method logs a message naming
 * the file to the maintainer and telemetry targets, then returns false or an empty byte array.
 * Writing holds an exclusive channel lock for the duration of the write.
 */
package telemetry.files

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import logging.InternalLogger
import logging.LogTarget

/** Write, read and delete files whilst handling any errors gracefully.
 *
 * Any errors that happen during file IO operations are reported through the given internalLogger.
 */
internal class FileManager(
    private val internalLogger: InternalLogger,
) {
    /** Write the given fileContent to the given file with locking */
    internal fun writeFile(
        file: File,
        append: Boolean = false,
        fileContent: ByteArray
    ): Boolean {
        return try {
            // Using REAL file locking beyond usual JVM stuff:
            val stream = FileOutputStream(file, append)
            stream.use {
                // lock() blocks until it gets an exclusive lock on the whole file, so if another
                // process holds a lock on the file, this waits until that lock is released.
                val lock = it.channel.lock()
                try {
                    stream.write(fileContent)
                } finally {
                    // The lock is released before use closes the stream, even when write throws.
                    lock.release()
                }
            }
            // true is returned only after the whole array was written without an exception.
            true
        } catch (e: IOException) {
            internalLogger.log(
                5,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                { "Failed to write file ${file.name}" },
                e
            )
            false
        } catch (e: SecurityException) {
            internalLogger.log(
                5,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                { "Failed to write file ${file.name}" },
                e
            )
            false
        }
    }

    /** Read all bytes from the given file */
    fun readFile(file: File): ByteArray {
        return try {
            when {
                !file.exists() -> {
                    internalLogger.log(5, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY)) {
                        "File doesn't exist ${file.name}"
                    }
                    // Missing files and directories yield the shared empty array, so callers
                    // cannot tell them apart from an empty file or a read failure.
                    EMPTY_BYTES
                }
                file.isDirectory -> {
                    internalLogger.log(5, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY)) {
                        "File is a directory ${file.name}"
                    }
                    EMPTY_BYTES
                }
                else -> file.readBytes()
            }
        } catch (e: IOException) {
            internalLogger.log(
                5,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                { "Failed to read file ${file.name}" },
                e
            )
            EMPTY_BYTES
        } catch (e: SecurityException) {
            internalLogger.log(
                5,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                { "Failed to read file ${file.name}" },
                e
            )
            EMPTY_BYTES
        }
    }

    /** Delete the given File. */
    fun deleteFile(file: File): Boolean {
        return try {
            // deleteRecursively also removes a directory's contents, returns false if any entry
            // could not be removed, and treats a file that is already gone as deleted.
            file.deleteRecursively()
        } catch (e: FileNotFoundException) {
            internalLogger.log(
                5,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                { "Failed to delete file ${file.name}" },
                e
            )
            false
        } catch (e: SecurityException) {
            internalLogger.log(
                5,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                { "Failed to delete file ${file.name}" },
                e
            )
            false
        }
    }

    // region Internal
    companion object {
        private val EMPTY_BYTES = byteArrayOf()
    }
    // endregion
}
