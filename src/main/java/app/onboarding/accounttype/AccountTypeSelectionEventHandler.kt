/*
 * Turns one screen event into a view-model call. Standard and Paycard pick a card type, ValnoDex
 * sends the current selection as ContinueClicked, and AutoContributions sends
 * CompareAccountsClicked. The view model builds a new handler for each event and runs handle in
 * its own scope.
 */
package app.onboarding.accounttype

import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import app.wallet4.CardType

internal class AccountTypeSelectionEventHandler(
    private val event: AccountTypeSelectionEvent,
    private val viewModel: AccountTypeSelectionViewModel,
) {

    suspend fun handle() {
        when (event) {
            is Standard -> {
                // When this type is already selected, the view model returns early, so a repeated
                // tap changes no state and is not tracked.
                viewModel.handleAccountTypeSelection(cardType = CardType.STANDARD)
            }

            is Paycard -> {
                viewModel.handleAccountTypeSelection(cardType = CardType.PAYCARD)
            }

            is ValnoDex -> {
                // Continue only goes out once an option is selected; with no selection the tap is
                // ignored and not tracked.
                val state = viewModel.awaitStateHolder()
                state.selectedOption?.let {
                    viewModel.tracker.trackEvent(eventName = "onboardingV2:kyc|accountTypeSelectionV2:primary.tap")
                    // The selected CardType, which is never null here, becomes the accountType of
                    // the output.
                    viewModel.sendEffect(
                        effect = SendOutput(
                            output =
                                AccountTypeSelectionOutput.ContinueClicked(
                                    accountType = it,
                                ),
                        ),
                    )
                }
            }

            is AutoContributions -> {
                // Comparing accounts needs no selection and sends its output directly.
                viewModel.sendEffect(
                    effect = SendOutput(output = AccountTypeSelectionOutput.CompareAccountsClicked),
                )
            }
        }
    }
}
