/*
 * Sign-up event whose location id handleSignUpEvent passes to updateWithLocationId.
 */
package onboarding.signup

internal data class UpdateWithLocationId(
  val locationId: String,
) : SignUpEvent
