/*
 * Reads and writes the Balance section, which has an optional info object and a required
 * requirements list. The list adapter is requested from Moshi for the parameterized type
 * List<BalanceRequirement>, so each element goes to the adapter Moshi supplies for
 * BalanceRequirement. The info key may be missing or null, and either case leaves info null. A
 * missing or null requirements key is an error. Unknown keys are skipped, and a repeated key
 * overwrites the earlier value.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Balance
import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Balance.BalanceRequirement
import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Balance.Info
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class QualificationsResponse_BalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Balance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info", "requirements")

  private val infoAdapter: JsonAdapter<Info?> = moshi.adapter(Info::class.java, emptySet(), "info")

  /**
   * Types.newParameterizedType keeps the element type, which a raw List::class.java would lose, so
   * elements decode as BalanceRequirement.
   */
  private val requirementsAdapter: JsonAdapter<List<BalanceRequirement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BalanceRequirement::class.java),
      emptySet(), "requirements")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("QualificationsResponse.Balance").append(')')
  }

  override fun fromJson(reader: JsonReader): Balance {
    var info: Info? = null
    var requirements: List<BalanceRequirement>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, because info is nullable. A JSON null from the delegate is
        // stored as is.
        0 -> info = infoAdapter.fromJson(reader)
        1 -> {
          requirements = requirementsAdapter.fromJson(reader)
          if (requirements == null) {
            // An empty array is accepted as an empty list; only null is rejected.
            throw unexpectedNull("requirements", "requirements", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Balance(
        info = info,
        requirements = requirements ?: throw missingProperty("requirements", "requirements",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Balance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    // info is passed to infoAdapter even when it is null, so the "info" name is always written
    // before its value.
    infoAdapter.toJson(writer, value.info)
    writer.name("requirements")
    requirementsAdapter.toJson(writer, value.requirements)
    writer.endObject()
  }
}
