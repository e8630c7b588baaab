package app.wallet2

/**
 * Flags deciding which prompts to show for a location, plus the location they refer to.
 */
data class LocationPasscodeAndRosterMatchData(
  val shouldShowInSelector: Boolean,
  val documentId: String,
  val shouldDeleteOrg: Boolean
) {
  /** The location passcode is asked for (AddWorkplaceCoordinatorViewModel's name). */
  val isLocationPasscodeRequired: Boolean get() = shouldShowInSelector

  /** The roster did not match where the organization requires it (AddWorkplaceCoordinatorViewModel's name). */
  val isRosterMatchEnabled: Boolean get() = shouldDeleteOrg
}
