/*
 * Converts AuthPreferences to and from a JSON object with Moshi. fromJson reads known keys through
 * one shared Boolean adapter, skips unknown keys and records in a bit mask which properties
 * appeared. When both appeared, it calls the constructor directly. Otherwise it looks up the
 * Kotlin default-arguments constructor once by reflection, caches it, and lets missing properties
 * take their declared defaults. toJson always writes both keys.
 */
package com.alleria.models.api.auth

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthPreferencesJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<AuthPreferences>() {
    /**
     * The order fixes selectName's result: 0 for isOnLaunchLockEnabled, 1 for
     * hasValidatedPasscodeUpc, -1 for any other key.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("isOnLaunchLockEnabled",
            "hasValidatedPasscodeUpc")
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "isOnLaunchLockEnabled")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<AuthPreferences>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(AuthPreferences)") }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): AuthPreferences {
        // These initial values are not used for a missing key, because the mask makes the default
        // constructor substitute the declared default.
        var isOnLaunchLockEnabled: Boolean? = false
        var hasValidatedPasscodeUpc: Boolean? = false
        // Bit i set means property i is still missing; -1 starts with every bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isOnLaunchLockEnabled = booleanAdapter.fromJson(reader)
                    // A JSON null throws instead of falling back to the default.
                    if (isOnLaunchLockEnabled == null) {
                        throw Util.unexpectedNull("isOnLaunchLockEnabled", "isOnLaunchLockEnabled", reader)
                    }

                    // Clears bit 0; for example, mask -1 (0xffffffff) becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    hasValidatedPasscodeUpc = booleanAdapter.fromJson(reader)
                    if (hasValidatedPasscodeUpc == null) {
                        throw Util.unexpectedNull("hasValidatedPasscodeUpc",
                                "hasValidatedPasscodeUpc", reader)
                    }

                    // Clears bit 1; a repeated key clears the same bit again, and its last value
                    // wins.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this matches only when both keys
        // appeared.
        if (mask == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor is called directly.
            return AuthPreferences(
                    isOnLaunchLockEnabled = isOnLaunchLockEnabled!!,
                    hasValidatedPasscodeUpc = hasValidatedPasscodeUpc!!
            )
        }
        // Otherwise the default-arguments constructor fills in the properties that the mask marks as missing.
        val localConstructor: Constructor<AuthPreferences> = this.cachedConstructor ?: AuthPreferences::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        // For example, if only hasValidatedPasscodeUpc appeared, mask is 0xfffffffd with bit 0
        // set, so isOnLaunchLockEnabled gets its default of false.
        return localConstructor.newInstance(isOnLaunchLockEnabled,
                hasValidatedPasscodeUpc,
            mask,
                /* DefaultConstructorMarker */null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AuthPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both properties are written in a fixed order, even when they equal their defaults.
        writer.beginObject()
        writer.name("isOnLaunchLockEnabled")
        booleanAdapter.toJson(writer, value_.isOnLaunchLockEnabled)
        writer.name("hasValidatedPasscodeUpc")
        booleanAdapter.toJson(writer, value_.hasValidatedPasscodeUpc)
        writer.endObject()
    }
}
