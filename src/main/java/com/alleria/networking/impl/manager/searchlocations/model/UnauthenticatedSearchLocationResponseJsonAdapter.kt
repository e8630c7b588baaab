/*
 * Converts UnauthenticatedSearchLocationResponse to and from JSON while keeping the class's
 * default values for absent keys. fromJson reads the known keys into locals and clears one bit of
 * mask0 for each key it sees. If all ten were seen it calls the primary constructor; otherwise it
 * reflectively calls the defaults constructor with the mask, so unseen parameters take their
 * defaults. That constructor is cached in constructorRef after its first lookup.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.installation.GeneratedAdapterNamer

class UnauthenticatedSearchLocationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthenticatedSearchLocationResponse>() {
  
  // Cached defaults constructor, looked up on first use.
  @Volatile
  var constructorRef: Constructor<UnauthenticatedSearchLocationResponse>? = null
  
  val options: JsonReader.Options = JsonReader.Options.of("address", "city", "country", "latitude",
      "locationID", "longitude", "name", "state", "zip", "idp_sso_url")
  
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "address")
  
  val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet<Annotation>(), "latitude")
  
  override fun fromJson(reader: JsonReader): UnauthenticatedSearchLocationResponse {
    var address: String? = null
    var city: String? = null
    var country: String? = null
    // Starts at 0.0 rather than null because the reflective path passes it to a primitive double
    // parameter, and Constructor.newInstance throws on null for a primitive; longitude copies this
    // 0.0 for the same reason.
    var latitude: Double? = 0.0
    var locationID: String? = null
    var longitude: Double? = latitude
    var name: String? = null
    var state: String? = null
    var zip: String? = null
    var idpSsoUrl: String? = null
    // -0x1 sets all 32 bits; bit i stands for option i (address is bit 0, idp_sso_url is bit 9),
    // and a set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -0x1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
          // 0xfffffffe clears bit 0 and each later case clears its own bit, so a repeated key
          // clears the same bit again and its last value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          locationID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationID",
              "locationID", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          idpSsoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idpSsoUrl",
              "idp_sso_url", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is the mask with bits 0 through 9 cleared, meaning all ten keys were read, so
    // every local is non-null and none of the !! calls can fail.
    return if (mask0 == 0xfffffc00.toInt()) {
      UnauthenticatedSearchLocationResponse(
        address = address!!,
        city = city!!,
        country = country!!,
        latitude = latitude!!,
        locationID = locationID!!,
        longitude = longitude!!,
        name = name!!,
        state = state!!,
        zip = zip!!,
        idpSsoUrl = idpSsoUrl!!
      )
    } else {
      // Two threads may both find constructorRef null and both look it up, which only repeats the
      // work. The parameter types must match the ten properties in order, followed by the Int mask
      // and the marker.
      val localConstructor: Constructor<UnauthenticatedSearchLocationResponse> = this.constructorRef
          ?: UnauthenticatedSearchLocationResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaPrimitiveType,
              String::class.java, Double::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"name":"A","city":"B"}, mask0 ends at 0xffffffbd, so the other six strings become
      // empty and latitude and longitude become 0.0; {} leaves -1, and every field takes its
      // default.
      localConstructor.newInstance(address, city, country, latitude,
              locationID, longitude, name, state, zip, idpSsoUrl, mask0, null)
    }
  }
  
  /**
   * Writes every property, including values equal to their defaults, so reading the output back
   * takes the primary-constructor path.
   */
  override fun toJson(writer: JsonWriter, value: UnauthenticatedSearchLocationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("locationID")
    stringAdapter.toJson(writer, value.locationID)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.name("idp_sso_url")
    stringAdapter.toJson(writer, value.idpSsoUrl)
    writer.endObject()
  }
  
  override fun toString(): String = GeneratedAdapterNamer.nameFor(59, "GeneratedJsonAdapter(UnauthenticatedSearchLocationResponse)")
}
