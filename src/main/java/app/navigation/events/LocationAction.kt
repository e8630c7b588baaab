package app.navigation.events

/**
 * Actions the add-workplace coordinator view model handles.
 */
interface LocationAction

/** The add-workplace view model's name for its actions. */
typealias AddWorkplaceAction = LocationAction

/** Look up the location the user signed up to, then add it. */
internal data object FetchUnauthenticatedLocation : LocationAction

/** Open the organization search. */
internal data object OpenOrganizationSearch : LocationAction
