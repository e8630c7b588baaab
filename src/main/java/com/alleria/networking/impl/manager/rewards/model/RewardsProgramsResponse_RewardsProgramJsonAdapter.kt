/*
 * Converts a single RewardsProgram to and from a JSON object whose only known key is program_type,
 * passing the value to Moshi's adapter for ProgramType. Reading needs that key to be present and
 * non-null, and any other key is skipped along with its value. Writing emits just that one key.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.rewards.model.ProgramType
import app.installation.GeneratedAdapterNamer

class RewardsProgramsResponse_RewardsProgramJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsProgramsResponse.RewardsProgram>() {
  
  val options: JsonReader.Options = JsonReader.Options.of("program_type")
  
  /**
   * Typed nullable so that a JSON null can be caught and rejected in fromJson instead of reaching
   * the non-null constructor parameter.
   */
  val programTypeAdapter: JsonAdapter<ProgramType?> =
      moshi.adapter(ProgramType::class.java, emptySet<Annotation>(), "programType")
  
  override fun fromJson(reader: JsonReader): RewardsProgramsResponse.RewardsProgram {
    var programType: ProgramType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          programType = programTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programType",
              "program_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = programType
    // For {"program_type": null} the failure is unexpectedNull at the key, while for {} it is
    // missingProperty here; both name programType and program_type.
    return RewardsProgramsResponse.RewardsProgram(
          programType = result0 ?: throw Util.missingProperty("programType",
              "program_type", reader)
        )
  }
  
  override fun toJson(writer: JsonWriter, value: RewardsProgramsResponse.RewardsProgram?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("program_type")
    programTypeAdapter.toJson(writer, value.programType)
    writer.endObject()
  }
  
  override fun toString(): String = GeneratedAdapterNamer.nameFor(60, "GeneratedJsonAdapter(RewardsProgramsResponse.RewardsProgram)")
}
