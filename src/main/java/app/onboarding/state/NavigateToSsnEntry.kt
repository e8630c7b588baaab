/*
 * Navigation event to SSN entry, carrying only the account reference token.
 */
package app.onboarding.state

internal data class NavigateToSsnEntry(
    val accountReferenceToken: String,
) : NavigationEvent
