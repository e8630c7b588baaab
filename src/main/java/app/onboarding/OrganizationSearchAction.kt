package app.onboarding

/**
 * What the organization search screen sends to its view model.
 */
sealed interface OrganizationSearchAction

/** The search bar got the focus. */
data object FocusSearchBar : OrganizationSearchAction

/** The search bar lost the focus. */
data object ClearSearchFocus : OrganizationSearchAction

/** Back was tapped. */
data object BlockerPayload : OrganizationSearchAction

/** The search bar was tapped. */
data object RetryAction : OrganizationSearchAction

/** The screen was shown: the stored employer is read and the first page loaded. */
data object BalanceLoadedEvent : OrganizationSearchAction

/** The screen was closed: the stored employer is restored. */
data object AutoContributionsEffect : OrganizationSearchAction

/** "No current employer" was tapped: the search is skipped. */
data object OpenValnoDexAction : OrganizationSearchAction

/** The next page of results is loaded for the current query. */
data object CardEntryEvent : OrganizationSearchAction

/** The search was cleared. */
data object BlockerAction : OrganizationSearchAction
