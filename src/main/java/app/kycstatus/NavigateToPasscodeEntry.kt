/*
 * Navigation action to passcode entry, with flags for back stack clearing, the claim-account flow
 * and cancellation.
 */
package app.kycstatus

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

data class NavigateToPasscodeEntry(
    val input: PasscodeEntryInput,
    val clearBackStack: Boolean,
    val isClaimAccountFlow: Boolean,
    val allowFlowCancellation: Boolean
) : NavigationAction
