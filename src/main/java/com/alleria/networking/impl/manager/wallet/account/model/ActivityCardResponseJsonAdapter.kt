/*
 * Converts ActivityCardResponse to and from JSON with the keys key, primary_text, secondary_text,
 * action, image_url and metadata. fromJson scans the keys in any order and rejects a JSON null for
 * the three required text keys. It hands action and metadata to adapters for the nested types,
 * obtained from the same Moshi instance. Bits 3, 4 and 5 of mask0 record which optional keys
 * appeared; only when all three did is the constructor called directly, otherwise a cached
 * reflective defaults constructor fills in the rest. toJson writes all six keys in order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.manager.wallet.account.model.ActivityCardResponse.ActionResponse
import com.alleria.networking.impl.manager.wallet.account.model.ActivityCardResponse.MetadataResponse
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util

public class ActivityCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityCardResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("key", "primary_text",
      "secondary_text", "action", "image_url", "metadata")

  /**
   * Serves all three required strings: key, primary_text and secondary_text.
   */
  private val rawKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawKey")

  /**
   * Resolved from the Moshi instance passed in, so nested action objects follow whatever adapter
   * that instance supplies for ActionResponse; the result is stored without a null check.
   */
  private val actionAdapter: JsonAdapter<ActionResponse?> =
      moshi.adapter(ActionResponse::class.java, emptySet(), "action")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val metaDataAdapter: JsonAdapter<MetadataResponse?> =
      moshi.adapter(MetadataResponse::class.java, emptySet(), "metaData")

  public override fun fromJson(reader: JsonReader): ActivityCardResponse {
    var rawKey: String? = null
    var primaryText: String? = null
    var secondaryText: String? = null
    var action: ActionResponse? = null
    var imageUrl: String? = null
    var metaData: MetadataResponse? = null

    reader.beginObject()
    // Bits 3, 4 and 5 map to action, image_url and metadata, matching their parameter positions;
    // bits 0 to 2 are never cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rawKey = rawKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawKey", "key",
              reader)
        }
        1 -> {
          primaryText = rawKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryText",
              "primary_text", reader)
        }
        2 -> {
          secondaryText = rawKeyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("secondaryText", "secondary_text", reader)
        }
        3 -> {
          action = actionAdapter.fromJson(reader)
          // Clearing the bit marks action as supplied, so an explicit JSON null overrides the
          // default rather than falling back to it.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          metaData = metaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared. Example: a card without image_url leaves bit
    // 4 set, so mask0 is 0xffffffd7 and the reflective path runs, giving imageUrl its default.
    if (mask0 == 0xffffffc7.toInt()) {
      return ActivityCardResponse(
          rawKey = rawKey ?: throw Util.missingProperty("rawKey", "key", reader),
          primaryText = primaryText ?: throw Util.missingProperty("primaryText",
              "primary_text", reader),
          secondaryText = secondaryText ?: throw Util.missingProperty("secondaryText",
              "secondary_text", reader),
          action = action,
          imageUrl = imageUrl,
          metaData = metaData
      )
    } else {
      // The argument types follow the declared property order, then the mask Int and the marker;
      // the lookup runs once and is kept in constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActivityCardResponse> =
          this.constructorRef ?: ActivityCardResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, ActionResponse::class.java,
          String::class.java, MetadataResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing required string still throws here. The nullable optionals are passed as they
      // are, and the constructor ignores each one whose mask bit is set.
      return localConstructor.newInstance(
          rawKey ?: throw Util.missingProperty("rawKey", "key", reader),
          primaryText ?: throw Util.missingProperty("primaryText", "primary_text", reader),
          secondaryText ?: throw Util.missingProperty("secondaryText", "secondary_text", reader),
          action,
          imageUrl,
          metaData,
          mask0,
          null
      )
    }
  }

  /**
   * Writes required and optional keys alike, and delegates the nested objects to actionAdapter and
   * metaDataAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ActivityCardResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("key")
    rawKeyAdapter.toJson(writer, value_.rawKey)
    writer.name("primary_text")
    rawKeyAdapter.toJson(writer, value_.primaryText)
    writer.name("secondary_text")
    rawKeyAdapter.toJson(writer, value_.secondaryText)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("metadata")
    metaDataAdapter.toJson(writer, value_.metaData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivityCardResponse").append(')') }

  /**
   * Volatile cache: concurrent first calls may each perform the lookup, and each gets the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ActivityCardResponse>? = null
}
