/*
 * Carries a login result, possibly null, into the view model's handleOutput.
 */
package coordinator

import wallet.api.WalletBase

data class HandleLoginCoordinatorOutput(
    val loginCoordinatorOutput: WalletBase?,
) : CoordinatorOutput
