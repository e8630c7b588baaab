/*
 * Carries a nullable login coordinator output into the onboarding view model's handleOutput.
 */
package app.state

data class HandleBranchLoginCoordinatorOutput(
    val branchLoginCoordinatorOutput: wallet.api.WalletBase?,
) : BlockerPayload
