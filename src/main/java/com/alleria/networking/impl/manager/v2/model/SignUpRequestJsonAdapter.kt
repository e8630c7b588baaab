/*
 * Serializes SignUpRequest to and from a JSON object with nine keys in snake_case. fromJson keeps
 * one nullable local per property and fills it as names are matched in any order. It then builds
 * the request, throwing for any required field that never appeared. organization_id and
 * employee_id are the only keys allowed to be null or absent. toJson writes all nine keys in a
 * fixed order, through the same adapters that fromJson reads with.
 */
package com.alleria.networking.impl.manager.v2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class SignUpRequestJsonAdapter(
  moshi: Moshi,
): JsonAdapter<SignUpRequest>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 8
   * must follow this exact order.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("first_name", "last_name", "phone",
      "email", "locations", "organization_id", "phone_validation_code", "employee_id", "terms")

  /**
   * One non-null String adapter is shared by every required text field: first and last name,
   * phone, email and code.
   */
  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "firstName"
  )

  private val locationsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "locations"
  )

  /**
   * The boxed Long type lets a JSON null reach organizationId instead of failing.
   */
  private val organizationIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(),
      "organizationId")

  private val employeeIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "employeeId"
  )

  /**
   * Each list element is handled by whatever adapter Moshi supplies for TermRequest.
   */
  private val termsAdapter: JsonAdapter<List<TermRequest>> = moshi.adapter<List<TermRequest>>(
      Types.newParameterizedType(List::class.java, TermRequest::class.java), emptySet(), "terms"
  )

  override fun fromJson(reader: JsonReader): SignUpRequest {
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var locations: List<String>? = null
    var organizationId: Long? = null
    var code: String? = null
    var employeeId: String? = null
    var terms: List<TermRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites the value read before it.
      when (reader.selectName(options)) {
        0 -> {
          firstName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
	}
        1 -> {
          lastName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
	}
        2 -> {
          phoneNumber = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone", reader)
	}
        3 -> {
          email = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
	}
        4 -> {
          locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
	}
        5 -> {
          // No null check here, so a null or absent organization_id is accepted.
          organizationId = organizationIdAdapter.fromJson(reader)
	}
        6 -> {
          // The JSON name phone_validation_code fills the property code, and the error message
          // names both.
          code = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "phone_validation_code",
              reader)
	}
        7 -> {
          // Like organizationId, employeeId may stay null without raising an error.
          employeeId = employeeIdAdapter.fromJson(reader)
	}
        8 -> {
          terms = termsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms", reader)
	}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so an object lacking both first_name and
    // email reports first_name.
    return SignUpRequest(
        firstName =
            firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName =
            lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        phoneNumber =
            phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone", reader),
        email =
            email ?: throw Util.missingProperty("email", "email", reader),
        locations =
            locations ?: throw Util.missingProperty("locations", "locations", reader),
        organizationId =
            organizationId,
        code =
            code ?: throw Util.missingProperty("code", "phone_validation_code", reader),
        employeeId =
            employeeId,
        terms = terms ?: throw Util.missingProperty("terms", "terms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    firstNameAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    firstNameAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    firstNameAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email")
    firstNameAdapter.toJson(writer, value_.email)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.name("organization_id")
    // A null organizationId or employeeId is passed on as is, and the writer's null setting
    // decides whether that key appears.
    organizationIdAdapter.toJson(writer, value_.organizationId)
    writer.name("phone_validation_code")
    firstNameAdapter.toJson(writer, value_.code)
    writer.name("employee_id")
    employeeIdAdapter.toJson(writer, value_.employeeId)
    writer.name("terms")
    termsAdapter.toJson(writer, value_.terms)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignUpRequest").append(')') }
}
