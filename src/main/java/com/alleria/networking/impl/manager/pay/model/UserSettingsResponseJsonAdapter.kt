/*
 * Reads and writes UserSettingsResponse as a JSON object whose only recognised key is
 * on_launch_lock. Moshi's code generation pairs this adapter with the annotated model. The
 * constructor resolves a boxed Boolean adapter once. fromJson walks the object's keys, passes the
 * matched one to that adapter, skips the rest, and then builds the model. toJson writes the same
 * key back.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class UserSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSettingsResponse>() {

    /**
     * A name's position in this list is the index selectName returns, so 0 in fromJson means
     * on_launch_lock and any unmatched key gives -1.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("on_launch_lock")

    /**
     * The boxed type lets a JSON null come back as null instead of failing, which matches the
     * nullable property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isLaunchLockEnabled"
    )

    override fun toString(): String = GeneratedAdapterNamer.buildWithCapacity(42, "GeneratedJsonAdapter(UserSettingsResponse)")

    override fun fromJson(reader: JsonReader): com.alleria.networking.impl.manager.pay.model.UserSettingsResponse {
        // This stays null if the key never appears, so a missing key and an explicit null produce
        // the same model.
        var isLaunchLockEnabled: Boolean? = null

        reader.beginObject()
        // If the key repeats, the later value wins. Example: {on_launch_lock: true, x: 1} sets
        // true at index 0 and skips x through the -1 branch.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isLaunchLockEnabled = booleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped to leave the reader at the next
                    // key, and skipValue also consumes nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSettingsResponse(
            isLaunchLockEnabled = isLaunchLockEnabled,
        )
    }

    override fun toJson(writer: JsonWriter, value: com.alleria.networking.impl.manager.pay.model.UserSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("on_launch_lock")
        booleanAdapter.toJson(writer, value.isLaunchLockEnabled)
        writer.endObject()
    }
}
