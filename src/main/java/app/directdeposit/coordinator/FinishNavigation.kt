/*
 * Navigation action that carries an optional coordinator output and an optional label for a
 * success toast, both null by default.
 */
package app.directdeposit.coordinator

import app.parcel2.LabelProvider
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

data class FinishNavigation(
    val output: DirectDepositCoordinatorOutput? = null,
    val emailForSuccessToast: LabelProvider? = null,
) : NavigationAction {
    /**
     * Prints under the name Finish.
     */
    override fun toString(): String =
        "Finish(output=$output, emailForSuccessToast=$emailForSuccessToast)"
}
