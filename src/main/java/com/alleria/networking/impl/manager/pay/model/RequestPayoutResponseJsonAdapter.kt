/*
 * Converts RequestPayoutResponse to and from JSON. fromJson reads status and records in a bitmask
 * whether the key was present. If it was, the normal constructor runs. Otherwise a reflective
 * constructor is called so that Kotlin fills in the default. That constructor is looked up once
 * and kept in a volatile field shared across calls.
 */
package com.alleria.networking.impl.manager.pay.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class RequestPayoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPayoutResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("status")
    private val statusAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorCache: Constructor<RequestPayoutResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RequestPayoutResponse").append(')')
     }

    override fun fromJson(reader: JsonReader): RequestPayoutResponse {
        var status: String? = null
        // All bits start set, meaning every parameter still needs its default. Bit 0 stands for
        // status.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    // A cleared bit means the value was read and its default is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2. This branch therefore means status appeared in the JSON,
        // even as null, and is passed straight through.
        if (mask0 == -2) {
            return RequestPayoutResponse(
                status = status
            )
        }
        val localConstructor: Constructor<RequestPayoutResponse>? = this.constructorCache
        val constructor: Constructor<RequestPayoutResponse>
        if (localConstructor == null) {
            // This looks up Kotlin's default-argument constructor, which takes the parameters, the
            // int mask and a marker. A set bit in the mask makes it use the declared default.
            constructor = RequestPayoutResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = constructor
        } else {
            constructor = localConstructor
        }
        // With status absent, mask0 is still -1 and status is null, so the default null is used.
        return constructor.newInstance(
            status, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestPayoutResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
