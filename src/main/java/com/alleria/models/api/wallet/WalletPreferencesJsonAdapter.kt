/*
 * Converts WalletPreferences to and from JSON with Moshi. fromJson reads the three known keys in
 * any order, skips unknown keys, rejects JSON nulls and records each key it sees in a bit mask. If
 * every key was present, it calls the primary constructor. Otherwise it passes the mask to
 * Kotlin's default-argument constructor, so missing fields take their declared defaults.
 */
package com.alleria.models.api.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<WalletPreferences>() {
    /**
     * selectName returns the index of a name in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastAtmDailyWithdrawalLimit",
            "hasSeenCashDepositLearnMore",
            "hasSeenIngoIntro")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lastAtmDailyWithdrawalLimit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSeenCashDepositLearnMore")

    /**
     * Holds the default-argument constructor after it is first looked up by reflection. It is
     * volatile so that other threads see a stored value.
     */
    @Volatile
    private var constructorCache: Constructor<WalletPreferences>? = null

    override fun fromJson(reader: JsonReader): WalletPreferences {
        // These starting values are placeholders: when a key is missing its mask bit stays set,
        // and the constructor uses the declared default instead.
        var lastAtmDailyWithdrawalLimit: Int? = 0
        var hasSeenCashDepositLearnMore: Boolean? = false
        var hasSeenIngoIntro: Boolean? = false
        // Starts with all bits set; reading a key clears bit 0, 1 or 2 for that key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastAtmDailyWithdrawalLimit = intAdapter.fromJson(reader)
                    // A JSON null for a non-null property is rejected with an error that names the
                    // property and the reader path.
                    if (lastAtmDailyWithdrawalLimit == null) {
                        throw Util.unexpectedNull("lastAtmDailyWithdrawalLimit",
                                "lastAtmDailyWithdrawalLimit",
                                reader)
                    }
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    hasSeenCashDepositLearnMore = booleanAdapter.fromJson(reader)
                    if (hasSeenCashDepositLearnMore == null) {
                        throw Util.unexpectedNull("hasSeenCashDepositLearnMore",
                                "hasSeenCashDepositLearnMore",
                                reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    hasSeenIngoIntro = booleanAdapter.fromJson(reader)
                    if (hasSeenIngoIntro == null) {
                        throw Util.unexpectedNull("hasSeenIngoIntro",
                                "hasSeenIngoIntro",
                                reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // A name that is not in options returns -1, so the name and its value are
                    // skipped without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 equals -1 with bits 0 to 2 cleared, which means all three keys were read.
        if (mask == 0xfffffff8.toInt()) {
            // All three properties were read, so the primary constructor can be called directly.
            return WalletPreferences(
                lastAtmDailyWithdrawalLimit = lastAtmDailyWithdrawalLimit!!,
                hasSeenCashDepositLearnMore = hasSeenCashDepositLearnMore!!,
                hasSeenIngoIntro = hasSeenIngoIntro!!
            )
        }
        // For example, when only hasSeenIngoIntro is present the mask is 0xfffffffb; bits 0 and 1
        // stay set, so the constructor uses 2000 and false.
        val localConstructor = this.constructorCache ?: WalletPreferences::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorCache = it }
        return localConstructor.newInstance(
            lastAtmDailyWithdrawalLimit,
            hasSeenCashDepositLearnMore,
            hasSeenIngoIntro,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }


        // All three fields are always written, so JSON from toJson takes the direct-constructor
        // path when read back.
        writer.beginObject()
        writer.name("lastAtmDailyWithdrawalLimit")
        intAdapter.toJson(writer, value_.lastAtmDailyWithdrawalLimit)
        writer.name("hasSeenCashDepositLearnMore")
        booleanAdapter.toJson(writer, value_.hasSeenCashDepositLearnMore)
        writer.name("hasSeenIngoIntro")
        booleanAdapter.toJson(writer, value_.hasSeenIngoIntro)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WalletPreferences" + ")"
    }
}
