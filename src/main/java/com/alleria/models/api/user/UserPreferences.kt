package com.alleria.models.api.user

import com.squareup.moshi.JsonClass

/**
 * Defaults let any subset of these keys be absent from the JSON; a missing key gives an empty
 * string or false.
 */
@JsonClass(generateAdapter = true)
data class UserPreferences(
    val userFirstName: String = "",
    val userLastName: String = "",
    val userName: String = "",
    val userPhone: String = "",
    val userEmail: String = "",
    val userEmailVerified: Boolean = false,
    val brazeFirstName: String = "",
    val brazeLastName: String = "",
    val brazePhoneNumber: String = "",
    val brazeEmailAddress: String = "",
    val deviceId: String = "",
    /** The account is disabled at the current location (the home shell disables the Account tab). */
    val isAccountDisabled: Boolean = false
)
