/*
 * Converts UserPreferences to and from a flat JSON object of ten string fields and two boolean
 * fields. fromJson maps each known key to a branch through the options table, reads the value with
 * the shared string or boolean adapter, and clears that field's bit in a mask. Once the object
 * closes, a mask with all field bits cleared selects the primary constructor. Any other mask goes
 * to the Kotlin defaults constructor, found once by reflection and cached, which reads the mask to
 * decide which fields take defaults. toJson writes all twelve keys in declaration order.
 */
package com.alleria.models.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferences>() {
  /**
   * The key order fixes the selectName indexes 0 to 11 used below and the mask bit that each index
   * clears. Adding a field needs a new name here, a new branch, a new constructor parameter and a
   * new mask constant, all kept in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userFirstName", "userLastName",
      "userName", "userPhone", "userEmail", "userEmailVerified", "brazeFirstName", "brazeLastName",
      "brazePhoneNumber", "brazeEmailAddress", "deviceId", "isAccountDisabled")

  /**
   * One string adapter serves all ten string fields, and one boolean adapter serves both boolean
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userFirstName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "userEmailVerified")

  @Volatile
  private var constructorRef: Constructor<UserPreferences>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(UserPreferences)"

  public override fun fromJson(reader: JsonReader): UserPreferences {
    // Strings start null, which the defaults constructor accepts because a set mask bit makes it
    // replace the null with the declared default.
    var userFirstName: String? = null
    var userLastName: String? = null
    var userName: String? = null
    var userPhone: String? = null
    var userEmail: String? = null
    // Booleans start false instead of null because their constructor parameters are primitive, and
    // reflection cannot pass null to them.
    var userEmailVerified: Boolean? = false
    var brazeFirstName: String? = null
    var brazeLastName: String? = null
    var brazePhoneNumber: String? = null
    var brazeEmailAddress: String? = null
    var deviceId: String? = null
    var isAccountDisabled: Boolean? = false
    // -1 has all 32 bits set; each field read clears its own bit, and the bits still set tell the
    // defaults constructor which fields to default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            // A JSON null for any key throws rather than taking the default, so only a missing key
            // yields the default. A repeated key keeps its last value and clears the same bit
            // again.
            userFirstName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userFirstName", "userFirstName", reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            userLastName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userLastName", "userLastName", reader)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            userName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userName", "userName", reader)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            userPhone = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userPhone", "userPhone", reader)
            mask0 = mask0 and 8.inv()
          }
          4 -> {
            userEmail = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userEmail", "userEmail", reader)
            // The bit constants double per index, so index 4 clears 0x10, and a read of only this
            // key leaves mask0 at -17.
            mask0 = mask0 and 0x10.inv()
          }
          5 -> {
            userEmailVerified = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userEmailVerified", "userEmailVerified", reader)
            mask0 = mask0 and 0x20.inv()
          }
          6 -> {
            brazeFirstName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("brazeFirstName", "brazeFirstName", reader)
            mask0 = mask0 and 0x40.inv()
          }
          7 -> {
            brazeLastName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("brazeLastName", "brazeLastName", reader)
            mask0 = mask0 and 0x80.inv()
          }
          8 -> {
            brazePhoneNumber = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("brazePhoneNumber", "brazePhoneNumber", reader)
            mask0 = mask0 and 0x100.inv()
          }
          9 -> {
            brazeEmailAddress = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("brazeEmailAddress", "brazeEmailAddress", reader)
            mask0 = mask0 and 0x200.inv()
          }
          10 -> {
            deviceId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deviceId", "deviceId", reader)
            mask0 = mask0 and 0x400.inv()
          }
          11 -> {
            isAccountDisabled = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isAccountDisabled", "isAccountDisabled", reader)
            // 0x800 is bit 11, the last field, so the twelve branches together clear exactly the
            // low 12 bits.
            mask0 = mask0 and 0x800.inv()
          }

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    // For example, input with only userName and isAccountDisabled clears bits 2 and 11. That
    // leaves mask0 = -1 and ~0x804 = -2053, so the defaults constructor fills in the other ten
    // fields.
    reader.endObject()
    // Twelve fields clear bits 0 through 11, so 0xFFFFFFFF with the low 12 bits cleared gives
    // -4096, meaning every field was present.
    if (mask0 == -4096) {
      // Every field was read, so the primary constructor can be used.
      return UserPreferences(
          userFirstName = userFirstName as String,
          userLastName = userLastName as String,
          userName = userName as String,
          userPhone = userPhone as String,
          userEmail = userEmail as String,
          userEmailVerified = userEmailVerified as Boolean,
          brazeFirstName = brazeFirstName as String,
          brazeLastName = brazeLastName as String,
          brazePhoneNumber = brazePhoneNumber as String,
          brazeEmailAddress = brazeEmailAddress as String,
          deviceId = deviceId as String,
          isAccountDisabled = isAccountDisabled as Boolean
      )
    }
    // Missing fields take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<UserPreferences> = this.constructorRef
        ?: UserPreferences::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Argument order must match the getDeclaredConstructor parameter list: the fields, then
    // the mask, then null for the marker (twelve fields now).
    return localConstructor.newInstance(
        userFirstName,
        userLastName,
        userName,
        userPhone,
        userEmail,
        userEmailVerified,
        brazeFirstName,
        brazeLastName,
        brazePhoneNumber,
        brazeEmailAddress,
        deviceId,
        isAccountDisabled,
        mask0,
        null
    )
  }

  /**
   * Apart from the null check, each key is written in the same order as the options table,
   * defaults included, so the output always carries all twelve keys.
   */
  public override fun toJson(writer: JsonWriter, value: UserPreferences?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name must stay paired with its own field's value, because a swapped pair writes one
    // field's value under another field's key with no error.
    writer.name("userFirstName")
    stringAdapter.toJson(writer, value.userFirstName)
    writer.name("userLastName")
    stringAdapter.toJson(writer, value.userLastName)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("userPhone")
    stringAdapter.toJson(writer, value.userPhone)
    writer.name("userEmail")
    stringAdapter.toJson(writer, value.userEmail)
    writer.name("userEmailVerified")
    booleanAdapter.toJson(writer, value.userEmailVerified)
    writer.name("brazeFirstName")
    stringAdapter.toJson(writer, value.brazeFirstName)
    writer.name("brazeLastName")
    stringAdapter.toJson(writer, value.brazeLastName)
    writer.name("brazePhoneNumber")
    stringAdapter.toJson(writer, value.brazePhoneNumber)
    writer.name("brazeEmailAddress")
    stringAdapter.toJson(writer, value.brazeEmailAddress)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("isAccountDisabled")
    booleanAdapter.toJson(writer, value.isAccountDisabled)
    writer.endObject()
  }
}
