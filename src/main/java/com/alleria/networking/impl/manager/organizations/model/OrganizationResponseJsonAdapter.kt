/*
 * Reads and writes OrganizationResponse as JSON and honors the Kotlin default values of id, name,
 * auto_join_default_location and require_roster_match_before_kyc. fromJson collects fields into
 * locals and clears one bit of mask0 for each defaulted field it actually reads. After the object
 * ends, the mask decides between the plain constructor and the defaults constructor, which is
 * found by reflection and cached in constructorRef. The four nullable strings have no mask bit,
 * because an absent key and a null both give null.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrganizationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationResponse>() {
  /**
   * These positions are the indices selectName returns and must stay aligned with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "auto_join_default_location", "logo_url", "idp_sso_url", "onboarding_redirect_deeplink",
      "default_location_id", "require_roster_match_before_kyc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "autoJoinDefaultLocation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoUrl")

  /**
   * The constructor is looked up on first need and then reused. Two threads may both look it up,
   * which only repeats the lookup and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OrganizationResponse>? = null

  public override fun fromJson(reader: JsonReader): OrganizationResponse {
    var id: String? = null
    var name: String? = null
    // Starts as false rather than null because reflection passes it to a primitive boolean
    // parameter, where null would fail. When the key is absent, the mask bit makes the constructor
    // use its own default anyway.
    var autoJoinDefaultLocation: Boolean? = false
    var logoUrl: String? = null
    var ssoUrl: String? = null
    var onboardingRedirectDeeplink: String? = null
    var defaultLocationId: String? = null
    var requireRosterMatchBeforeKyc: Boolean? = false
    // All bits set means every defaulted parameter still needs its default. Bits 0, 1, 2 and 7
    // match the parameter positions of id, name, autoJoinDefaultLocation and
    // requireRosterMatchBeforeKyc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws instead of falling back to the default; only an absent key
          // uses the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and -2
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and -3
        }
        2 -> {
          autoJoinDefaultLocation = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("autoJoinDefaultLocation", "auto_join_default_location", reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and -5
        }
        3 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          ssoUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          onboardingRedirectDeeplink = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          defaultLocationId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          requireRosterMatchBeforeKyc = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requireRosterMatchBeforeKyc", "require_roster_match_before_kyc",
              reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and -129
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -136 is -1 with bits 0, 1, 2 and 7 cleared (-1 minus 1, 2, 4 and 128). It means all four
    // defaulted keys were read, so the casts cannot meet null.
    return if (mask0 == -136) {
      // All parameters with defaults are set, invoke the constructor directly
      OrganizationResponse(
          id = id as String,
          name = name as String,
          autoJoinDefaultLocation = autoJoinDefaultLocation as Boolean,
          logoUrl = logoUrl,
          ssoUrl = ssoUrl,
          onboardingRedirectDeeplink = onboardingRedirectDeeplink,
          defaultLocationId = defaultLocationId,
          requireRosterMatchBeforeKyc = requireRosterMatchBeforeKyc as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrganizationResponse> = this.constructorRef ?:
          OrganizationResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set tell the constructor which arguments to replace with defaults. For example,
      // JSON without name gives mask0 = -1 minus 1, 4 and 128, which is -134; bit 1 stays set, so
      // name becomes an empty string. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          name,
          autoJoinDefaultLocation,
          logoUrl,
          ssoUrl,
          onboardingRedirectDeeplink,
          defaultLocationId,
          requireRosterMatchBeforeKyc,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eight keys in this order, passing the nullable strings through
   * nullableStringAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: OrganizationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("auto_join_default_location")
    booleanAdapter.toJson(writer, value_.autoJoinDefaultLocation)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("idp_sso_url")
    nullableStringAdapter.toJson(writer, value_.ssoUrl)
    writer.name("onboarding_redirect_deeplink")
    nullableStringAdapter.toJson(writer, value_.onboardingRedirectDeeplink)
    writer.name("default_location_id")
    nullableStringAdapter.toJson(writer, value_.defaultLocationId)
    writer.name("require_roster_match_before_kyc")
    booleanAdapter.toJson(writer, value_.requireRosterMatchBeforeKyc)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrganizationResponse").append(')') }
}
