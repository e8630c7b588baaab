/*
 * Immutable AchCopyAction carrying one portal URL string, compared by value.
 */
package app.directdeposit.achcopy

internal data class OpenPortalInBrowser(val portalUrl: String) : AchCopyAction
