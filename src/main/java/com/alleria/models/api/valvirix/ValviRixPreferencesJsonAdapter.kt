/*
 * Converts ValviRixPreferences to and from a JSON object with the keys encryptedPasscode and
 * hasMigratedPasscodeStorage. fromJson skips unknown keys and tracks which properties appeared in
 * a bit mask. It uses the primary constructor when both appeared and the default-argument
 * constructor otherwise, so missing properties take their declared defaults.
 */
package com.alleria.models.api.valvirix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer
import java.lang.reflect.Constructor

internal class ValviRixPreferencesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValviRixPreferences>() {
  private val options = JsonReader.Options.of(
    "encryptedPasscode",
    "hasMigratedPasscodeStorage",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "encryptedPasscode")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMigratedPasscodeStorage")

  @Volatile private var constructorRef: Constructor<ValviRixPreferences>? = null

  override fun fromJson(reader: JsonReader): ValviRixPreferences {
    reader.beginObject()
    var encryptedPasscode: String? = null
    var hasMigratedPasscodeStorage: Boolean? = false
    // Bit 0 stands for encryptedPasscode and bit 1 for hasMigratedPasscodeStorage; a bit that is
    // still set means that key was absent.
    var mask = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null is accepted here because the property is nullable.
          encryptedPasscode = stringAdapter.fromJson(reader)
          mask = mask and -2
        }

        1 -> {
          // A null for the boolean raises a JSON data error naming the property instead of storing
          // null.
          hasMigratedPasscodeStorage =
            booleanAdapter.fromJson(reader) ?: throw Util
              .unexpectedNull(
                "hasMigratedPasscodeStorage",
                "hasMigratedPasscodeStorage",
                reader,
              )
          mask = mask and -3
        }
      }
    }

    reader.endObject()
    // -1 and -2 and -3 gives -4, so both keys were present; with only encryptedPasscode the mask
    // is -2, bit 1 stays set, and the constructor gives hasMigratedPasscodeStorage its default
    // false.
    return if (mask == -4) {
      ValviRixPreferences(
        encryptedPasscode = encryptedPasscode,
        hasMigratedPasscodeStorage = hasMigratedPasscodeStorage as Boolean,
      )
    } else {
      val localConstructor = constructorRef ?: ValviRixPreferences::class.java
        .getDeclaredConstructor(
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
        .also { constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter slot.
      localConstructor.newInstance(encryptedPasscode, hasMigratedPasscodeStorage, mask, null)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: ValviRixPreferences?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encryptedPasscode")
    stringAdapter.toJson(writer, value.encryptedPasscode)
    writer.name("hasMigratedPasscodeStorage")
    booleanAdapter.toJson(writer, value.hasMigratedPasscodeStorage)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNamer.build(51, "GeneratedJsonAdapter(ValviRixPreferences)")
}
