/*
 * Reads and writes PayPreferences as a JSON object with the single boolean key
 * shouldShowTelvoZoGuidedTour. fromJson walks the object, skips unknown keys, and records in a bit
 * mask whether the key was present, while toJson always writes it. When the key is missing, the
 * reflective default-argument constructor is used so the data class default (true) applies instead
 * of the local placeholder.
 */
package com.alleria.models.api.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer
import java.lang.reflect.Constructor

internal class PayPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<PayPreferences>() {
  private val options = JsonReader.Options.of("shouldShowTelvoZoGuidedTour")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "shouldShowTelvoZoGuidedTour")
  @Volatile private var constructorRef: Constructor<PayPreferences>? = null

  override fun fromJson(reader: JsonReader): PayPreferences {
    reader.beginObject()
    // The false here is only a placeholder: if the key never appears, bit 0 of mask stays set and
    // the constructor ignores this argument.
    var shouldShowTelvoZoGuidedTour: Boolean? = false

    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shouldShowTelvoZoGuidedTour = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "shouldShowTelvoZoGuidedTour",
              "shouldShowTelvoZoGuidedTour",
              reader
            )
          // Clearing bit 0 marks the property as read, so mask becomes 0xfffffffe and the direct
          // constructor path below is taken.
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask == 0xfffffffe.toInt()) {
      PayPreferences(
        shouldShowTelvoZoGuidedTour = shouldShowTelvoZoGuidedTour as Boolean
      )
    } else {
      // The constructor lookup is cached after first use, and @Volatile makes a stored reference
      // visible to other threads.
      val localConstructor: Constructor<PayPreferences> = this.constructorRef
        ?: PayPreferences::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
        shouldShowTelvoZoGuidedTour,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PayPreferences?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shouldShowTelvoZoGuidedTour")
    booleanAdapter.toJson(writer, value.shouldShowTelvoZoGuidedTour)
    writer.endObject()
  }

  override fun toString(): String {
    return GeneratedAdapterNamer.build(36, "GeneratedJsonAdapter(PayPreferences)")
  }
}
