/*
 * GalriViaAction holding one orgId, compared by value as a data class.
 */
package app.onboarding

internal data class ShowLogoutForSsoDialog(val orgId: String) : GalriViaAction
