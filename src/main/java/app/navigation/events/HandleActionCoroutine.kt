/*
 * Runs one LocationAction by calling the matching suspend method on
 * AddWorkplaceCoordinatorViewModel. It passes the action's location id or output where the action
 * has one.
 */
package app.navigation.events

internal class HandleActionCoroutine(
    private val action: LocationAction,
    private val handler: AddWorkplaceCoordinatorViewModel
) {
    /**
     * The when is the function's result and has no else branch, so it compiles only while these
     * branches cover every LocationAction subtype. A new subtype needs a branch here.
     */
    suspend operator fun invoke() = when (action) {
        is AddLocationAndFinish -> handler.submitWorkplaceLocation(action.locationId)
        is CheckIfPasscodeRequiredAndRosterMatch -> handler.checkLocationPasscodeAndNavigate(action.locationId)
        is ValnoDexClickedAction -> handler.fetchUnauthenticatedLocation()
        is RetryAction -> handler.handleLocationSearchOutput(action.output)
        is OpenValnoDexAction -> handler.handleSignUpRedirectOutput(action.output)
        is CardLockStateAction -> handler.handleOrganizationSearchOutput(action.output)
        is BlockerAction -> handler.handleOrganizationSearchNavigation()
        is CardEntryEvent -> handler.handleGenericSimpleOutput(action.output)
        is HandleCitySearchOutput -> handler.handleCitySearchOutput(action.output)
        is HandleLocationPasscodeOutput -> handler.handleLocationPasscodeOutput(action.output)
    }
}
