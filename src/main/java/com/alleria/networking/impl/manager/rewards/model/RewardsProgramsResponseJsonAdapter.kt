/*
 * Converts RewardsProgramsResponse to and from a JSON object holding one required programs array.
 * Each array element is handed to whatever adapter the Moshi instance supplies for RewardsProgram.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

class RewardsProgramsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsProgramsResponse>() {
  
  val options: JsonReader.Options = JsonReader.Options.of("programs")
  
  /**
   * Resolved once at construction as a List<RewardsProgram> adapter, so reading and writing
   * elements both go through the adapter Moshi returns for RewardsProgram.
   */
  val programsAdapter: JsonAdapter<List<RewardsProgramsResponse.RewardsProgram>> =
      moshi.adapter(
        Types.newParameterizedType(List::class.java,
        RewardsProgramsResponse.RewardsProgram::class.java), emptySet<Annotation>(), "programs")
  
  override fun fromJson(reader: JsonReader): RewardsProgramsResponse {
    var programs: List<RewardsProgramsResponse.RewardsProgram>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; a repeated
      // programs key overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> {
          programs = programsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programs",
              "programs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = programs
    // An absent programs key throws missingProperty, and an explicit null already threw
    // unexpectedNull above, so the result never holds a null list.
    return RewardsProgramsResponse(
          programs = result0 ?: throw Util.missingProperty("programs", "programs",
              reader)
        )
  }
  
  override fun toJson(writer: JsonWriter, value: RewardsProgramsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("programs")
    programsAdapter.toJson(writer, value.programs)
    writer.endObject()
  }
  
  override fun toString(): String = GeneratedAdapterNamer.nameFor(45, "GeneratedJsonAdapter(RewardsProgramsResponse)")
}
