package com.alleria.models.api.rewards

import app.rewards.model.ProgramType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) RewardsPreferences; an absent
 * rewardsPrograms reads as an empty list.
 */
class RewardsPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsPreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rewardsPrograms")

  private val listOfProgramTypeAdapter: JsonAdapter<List<ProgramType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProgramType::class.java), emptySet(), "rewardsPrograms")

  override fun fromJson(reader: JsonReader): RewardsPreferences? {
    var _rewardsPrograms: List<ProgramType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _rewardsPrograms = listOfProgramTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rewardsPrograms", "rewardsPrograms", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardsPreferences(rewardsPrograms = _rewardsPrograms ?: emptyList())
  }

  override fun toJson(writer: JsonWriter, value_: RewardsPreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardsPrograms")
    listOfProgramTypeAdapter.toJson(writer, value_.rewardsPrograms)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RewardsPreferences)"
}
