package app.wallet2

/**
 * Flags deciding which prompts to show for a location, plus the location they refer to.
 */
data class LocationPasscodeAndRosterMatchData(
  val showLocationPasscodePrompt: Boolean,
  val showRosterMatchBlocker: Boolean,
  val locationId: String
)
