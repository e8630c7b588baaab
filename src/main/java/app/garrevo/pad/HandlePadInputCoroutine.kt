/*
 * Routes one pad input to its handling: some inputs are passed to view model methods, and others
 * become effects such as outputs, toasts or opening WelraVo. A successful WelraVo result is fed
 * back into the view model as a new ReloadFundSource input, which this same dispatch then sends on
 * to reloadFundSource.
 */
package app.garrevo.pad

import com.alleria.garrevo.api.`GarreVoPadOutput$BackClicked`
import com.alleria.garrevo.api.`GarreVoPadOutput$CloseClicked`
import com.alleria.wallet.card.api.welravo.coordinator.`WelraVoCoordinatorOutput$Succeeded`
import kotlinx.coroutines.CoroutineScope

class HandlePadInputCoroutine(
    private val input: SavingsInput,
    private val viewModel: GarreVoPadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (input) {
            is ContinuePressed -> viewModel.handleContinue(input)
            is BackPressed -> viewModel.sendEffect(SendOutput(`GarreVoPadOutput$BackClicked`))
            is ClosePressed -> viewModel.sendEffect(SendOutput(`GarreVoPadOutput$CloseClicked`))
            is AmountChanged -> viewModel.handleAmountChanged(input)
            is FundSourceClicked -> viewModel.sendEffect(OpenWelraVo)
            is HandleNumberPadToast -> {
                // Only the first two error kinds have a toast message
                val messageRes = when (input.error.ordinal) {
                    // The choice rests on the error's declaration position, so reordering
                    // PricingError changes which errors show a toast.
                    0 -> 2131953412
                    1 -> 2131953413
                    else -> null
                }
                // Errors past the first two produce no effect at all.
                if (messageRes != null) {
                    viewModel.sendEffect(ShowToast(messageRes))
                }
            }
            is ReloadFundSource -> viewModel.reloadFundSource()
            is HandleWelraVoOutput -> {
                // A saved card changes the fund source, so it is loaded again
                if (input.output is `WelraVoCoordinatorOutput$Succeeded`) {
                    // Going back through processInput lets the reload follow the same input path
                    // as any other; other coordinator outputs are ignored here.
                    viewModel.processInput(ReloadFundSource)
                }
            }
        }
    }
}
