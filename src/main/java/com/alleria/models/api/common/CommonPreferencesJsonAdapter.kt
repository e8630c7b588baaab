/*
 * Converts CommonPreferences to and from a JSON object by matching each property name. fromJson
 * reads keys in any order into nullable locals, then builds the object, filling absent keys with
 * the same defaults the constructor declares. toJson writes all five keys in one fixed order. The
 * per-field adapters are resolved from the given Moshi once, when this adapter is built, and are
 * reused on every call.
 */
package com.alleria.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import app.ui.theme.ThemeMode

class CommonPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<CommonPreferences>() {
  /**
   * The position of each name here is the number selectName returns, so reordering this list means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastReviewPromptTime",
      "themeSetting", "madeDecisionAboutLocationPermissions", "shownScheduledMaintenanceIds",
      "shownActiveMaintenanceIds")

  /**
   * This is the only field whose explicit JSON null is accepted: the null is stored as is and
   * nothing is thrown.
   */
  private val lastReviewPromptTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastReviewPromptTime")

  private val themeSettingAdapter: JsonAdapter<ThemeMode> =
      moshi.adapter(ThemeMode::class.java, emptySet(), "themeSetting")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "madeDecisionAboutLocationPermissions")

  /**
   * Both id-set fields use this one adapter; the name argument names only the first of them.
   */
  private val setOfStringAdapter: JsonAdapter<kotlin.collections.Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "shownScheduledMaintenanceIds")

  override fun fromJson(reader: JsonReader): CommonPreferences? {
    var _lastReviewPromptTime: ZonedDateTime? = null
    var _themeSetting: ThemeMode? = null
    // Starts at false so that an absent key leaves it false; the other locals start null to mark
    // absence until the constructor call.
    var _madeDecisionAboutLocationPermissions: Boolean = false
    var _shownScheduledMaintenanceIds: kotlin.collections.Set<String>? = null
    var _shownActiveMaintenanceIds: kotlin.collections.Set<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // lastReviewPromptTime
            _lastReviewPromptTime = lastReviewPromptTimeAdapter.fromJson(reader)
          }
          1 -> {
            // themeSetting
            _themeSetting = themeSettingAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("themeSetting",
                "themeSetting", reader)
          }
          2 -> {
            // madeDecisionAboutLocationPermissions
            _madeDecisionAboutLocationPermissions = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("madeDecisionAboutLocationPermissions",
                "madeDecisionAboutLocationPermissions", reader)
          }
          3 -> {
            // shownScheduledMaintenanceIds
            _shownScheduledMaintenanceIds = setOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("shownScheduledMaintenanceIds",
                "shownScheduledMaintenanceIds", reader)
          }
          4 -> {
            // shownActiveMaintenanceIds
            _shownActiveMaintenanceIds = setOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("shownActiveMaintenanceIds",
                "shownActiveMaintenanceIds", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // For input {} this yields null, ThemeMode.SYSTEM, false and two empty sets, the same values
    // as CommonPreferences().
    return CommonPreferences(
        lastReviewPromptTime = _lastReviewPromptTime,
        themeSetting =
        _themeSetting ?: ThemeMode.SYSTEM,
        madeDecisionAboutLocationPermissions = _madeDecisionAboutLocationPermissions,
        shownScheduledMaintenanceIds = _shownScheduledMaintenanceIds ?: emptySet(),
        shownActiveMaintenanceIds = _shownActiveMaintenanceIds ?: emptySet()
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommonPreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastReviewPromptTime")
    lastReviewPromptTimeAdapter.toJson(writer, value_.lastReviewPromptTime)
    writer.name("themeSetting")
    themeSettingAdapter.toJson(writer, value_.themeSetting)
    writer.name("madeDecisionAboutLocationPermissions")
    booleanAdapter.toJson(writer, value_.madeDecisionAboutLocationPermissions)
    writer.name("shownScheduledMaintenanceIds")
    setOfStringAdapter.toJson(writer, value_.shownScheduledMaintenanceIds)
    writer.name("shownActiveMaintenanceIds")
    setOfStringAdapter.toJson(writer, value_.shownActiveMaintenanceIds)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the string that is built.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommonPreferences").append(')')
    }
}
