/*
 * Reads and writes OrganizationPreferences as a JSON object with three keys, passing each value to
 * an adapter obtained from Moshi. fromJson clears one mask bit for each key it sees. When all
 * three keys appear, the data class is built directly; otherwise a cached reflective constructor
 * receives the mask and fills the missing fields from their declared defaults. toJson writes all
 * three keys.
 */
package com.alleria.models.api.organizations

import app.installation.GeneratedAdapterNamer
import com.alleria.models.api.ewa.OrganizationSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrganizationPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganizationPreferences>() {
    /**
     * The index order here fixes the when branches: 0 is settings, 1 is orgId and 2 is the chat
     * flag; unknown names give -1 and are skipped together with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organizationSettings", "orgId",
            "isChatEnabledForOrganization")

    private val organizationSettingsAdapter: JsonAdapter<OrganizationSettings> =
            moshi.adapter<OrganizationSettings>(OrganizationSettings::class.java, emptySet(),
            "organizationSettings")

    private val orgIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "orgId")

    private val isChatEnabledForOrganizationAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isChatEnabledForOrganization")

    @Volatile
    private var constructor: Constructor<OrganizationPreferences>? = null

    public override fun fromJson(reader: JsonReader): OrganizationPreferences {
        var organizationSettings: OrganizationSettings? = null
        var orgId: String? = null
        var isChatEnabledForOrganization: Boolean? = false
        // Bit 0 is organizationSettings, bit 1 is orgId and bit 2 is isChatEnabledForOrganization;
        // a set bit means that field uses its default.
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
                    // A JSON null for any of the three keys throws instead of falling back to a
                    // default.
                    organizationSettings = organizationSettingsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("organizationSettings",
                            "organizationSettings", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    orgId = orgIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orgId", "orgId", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    isChatEnabledForOrganization = isChatEnabledForOrganizationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                            "isChatEnabledForOrganization", "isChatEnabledForOrganization",
                            reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only orgId clears bit 1, giving 0xFFFFFFFD. That differs from
        // 0xFFFFFFF8, so the else branch runs, and bits 0 and 2 make settings and the chat flag
        // take their defaults.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            OrganizationPreferences(
                    organizationSettings = organizationSettings!!,
                    orgId = orgId!!,
                    isChatEnabledForOrganization = isChatEnabledForOrganization!!
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the three fields,
            // the Int mask and the marker. A mismatch makes the lookup throw.
            val localConstructor: Constructor<OrganizationPreferences> = this.constructor ?:
                    OrganizationPreferences::class.java.getDeclaredConstructor(OrganizationSettings::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(
                    organizationSettings,
                    orgId,
                    isChatEnabledForOrganization,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null values are refused; callers that need them must wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: OrganizationPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organizationSettings")
        organizationSettingsAdapter.toJson(writer, value.organizationSettings)
        writer.name("orgId")
        orgIdAdapter.toJson(writer, value.orgId)
        writer.name("isChatEnabledForOrganization")
        isChatEnabledForOrganizationAdapter.toJson(writer, value.isChatEnabledForOrganization)
        writer.endObject()
    }

    public override fun toString(): String = GeneratedAdapterNamer.buildString(45,
            "GeneratedJsonAdapter(OrganizationPreferences)")
}
