/*
 * Reads and writes NotificationsPreferences as a one-key JSON object through a boolean adapter
 * from Moshi. fromJson records in a bitmask whether the key appeared. If it did, fromJson calls
 * the data class constructor directly; otherwise a cached reflective constructor lets Kotlin apply
 * the declared default. toJson always writes the key.
 */
package com.alleria.models.api.notifications

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationsPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationsPreferences>() {
    /**
     * selectName returns 0 for this key and -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("hasSeenNotificationPermissionSheet")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "hasSeenNotificationPermissionSheet")

    @Volatile
    private var constructor: Constructor<NotificationsPreferences>? = null

    public override fun fromJson(reader: JsonReader): NotificationsPreferences {
        var hasSeenNotificationPermissionSheet: Boolean? = false
        // A set bit means the parameter takes its default; -1 starts with all bits set, and bit 0
        // is cleared once the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    hasSeenNotificationPermissionSheet = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                            "hasSeenNotificationPermissionSheet",
                            "hasSeenNotificationPermissionSheet", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // True only when the key was present, so no default is needed.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            NotificationsPreferences(
                    hasSeenNotificationPermissionSheet = hasSeenNotificationPermissionSheet!!
            )
        } else {
            // With bit 0 still set, the synthetic constructor ignores the false passed in and uses
            // the declared default.
            val localConstructor: Constructor<NotificationsPreferences> = this.constructor ?:
                    NotificationsPreferences::class.java.getDeclaredConstructor(Boolean::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(
                    hasSeenNotificationPermissionSheet,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: NotificationsPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasSeenNotificationPermissionSheet")
        booleanAdapter.toJson(writer, value.hasSeenNotificationPermissionSheet)
        writer.endObject()
    }

    public override fun toString(): String = GeneratedAdapterNamer.buildString(46,
            "GeneratedJsonAdapter(NotificationsPreferences)")
}
