/*
 * Action carrying one barcode string for the sign-up flow to use.
 */
package onboarding.signup

internal data class InitializeForActivateInstantCardDeepLink(val barcode: String) : Action
