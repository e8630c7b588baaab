package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okio.buffer
import okio.sink
import okio.source
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores a DataStore value as JSON through Moshi; an empty file reads as defaultValue and an
 * unreadable one raises CorruptionException so the store's corruption handler can replace it.
 */
class MoshiSerializer<T>(
    moshi: Moshi,
    type: Class<T>,
    override val defaultValue: T,
) : Serializer<T> {
    private val adapter = moshi.adapter(type)

    override suspend fun readFrom(input: InputStream): T {
        val json = input.source().buffer().readUtf8()
        if (json.isEmpty()) return defaultValue
        return try {
            adapter.fromJson(json) ?: defaultValue
        } catch (e: JsonDataException) {
            throw CorruptionException("Unable to read stored value", e)
        } catch (e: IOException) {
            throw CorruptionException("Unable to read stored value", e)
        }
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        val sink = output.sink().buffer()
        sink.writeUtf8(adapter.toJson(t))
        sink.flush()
    }
}
