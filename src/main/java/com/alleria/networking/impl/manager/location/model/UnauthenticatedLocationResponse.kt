/*
 * Response whose settings object wraps a nullable PASSCODE_REQD string; settings itself is
 * required, but the passcode string may be absent.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedLocationResponse(
  @Json(name = "settings")
  val passcodeWrapper: PasscodeWrapper
) {
  @JsonClass(generateAdapter = true)
  data class PasscodeWrapper(
    @Json(name = "PASSCODE_REQD")
    val passcodeRequirement: String?
  )
}
