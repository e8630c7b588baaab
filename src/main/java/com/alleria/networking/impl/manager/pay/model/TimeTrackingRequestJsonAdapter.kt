/*
 * Converts TimeTrackingRequest to and from JSON. fromJson collects user_id and location_id as
 * required strings and use_current_pay_period as a non-null boolean, recording in mask1 whether
 * the flag was read. If it was, the ordinary constructor runs. Otherwise a cached reflective
 * constructor receives the mask, so the declared default of true applies. toJson always writes all
 * three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.pay.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class TimeTrackingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TimeTrackingRequest>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("user_id", "location_id",
            "use_current_pay_period")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userId")
    /**
     * The adapter is requested for the primitive boolean, so the flag is never null. A JSON null
     * for the flag is rejected rather than treated as absent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "useCurrentPayPeriod")

    @Volatile
    private var constructorCache: Constructor<TimeTrackingRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TimeTrackingRequest").append(')')
     }

    override fun fromJson(reader: JsonReader): TimeTrackingRequest {
        // false is only a placeholder. When the key is missing, this value is passed but ignored,
        // because its mask bit stays set.
        var useCurrentPayPeriod: Boolean = false
        // Bit 2 stands for the flag, which is the third constructor parameter, counting from 0.
        var mask1: Int = -1
        var userId: String? = null
        var locationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> locationId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "location_id",
                            reader)
                2 -> {
                    useCurrentPayPeriod = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("useCurrentPayPeriod", "use_current_pay_period", reader)
                    // A cleared bit means the value was read and its default is not needed
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5, so this branch means the flag came from the JSON and the
        // plain constructor can be used.
        return if (mask1 == -5) {
            TimeTrackingRequest(
                  userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                  locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
                  useCurrentPayPeriod =useCurrentPayPeriod
            )
        } else {
            val localConstructor: Constructor<TimeTrackingRequest>? = this.constructorCache
            val constructor: Constructor<TimeTrackingRequest>
            if (localConstructor == null) {
                // The parameter list is the two strings, the boolean, the int mask and the marker,
                // matching TimeTrackingRequest's default-argument constructor.
                constructor =
                    TimeTrackingRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.java, Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = constructor
            } else {
                constructor = localConstructor
            }
            // The required ids are checked here as well. For example,
            // {"user_id":"u","location_id":"l"} reaches this call with mask1 at -1 and
            // useCurrentPayPeriod false, and the result has useCurrentPayPeriod true.
            constructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
                useCurrentPayPeriod, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeTrackingRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("location_id")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("use_current_pay_period")
        booleanAdapter.toJson(writer, value_.useCurrentPayPeriod)
        writer.endObject()
    }
}
