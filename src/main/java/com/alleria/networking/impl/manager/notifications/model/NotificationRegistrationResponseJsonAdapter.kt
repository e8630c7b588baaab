/*
 * Converts NotificationRegistrationResponse to and from a JSON object with the keys
 * notification_key and enabled. fromJson reads names in any order and matches each against
 * options. It holds the values in local nullable variables until the object closes, and only then
 * builds the response, so a missing key is found only after the whole object is read. toJson
 * writes both keys in a fixed order. The string and boolean delegate adapters come from the
 * supplied Moshi at construction.
 */
package com.alleria.networking.impl.manager.notifications.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificationRegistrationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationRegistrationResponse>() {
  /**
   * selectName returns positions in this list, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification_key", "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notificationKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  public override fun fromJson(reader: JsonReader): NotificationRegistrationResponse {
    var notificationKey: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
      // rather than being stored.
      when (reader.selectName(options)) {
        0 -> notificationKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "notificationKey", "notification_key", reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationRegistrationResponse(
        notificationKey = notificationKey ?: throw Util.missingProperty("notificationKey",
        "notification_key", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationRegistrationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_key")
    stringAdapter.toJson(writer, value_.notificationKey)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NotificationRegistrationResponse").append(')') }
}
