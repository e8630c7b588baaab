/*
 * Routes blocker effects to navigation effects, events or state updates for the EWA flow. Feature
 * outputs become wallet-tab, help-URL, back-stack or detail-navigation effects, and a null or
 * unmatched output falls back to onBackClicked. CheckSetupState starts loadData with its loading
 * flag. That event comes from coordinatorRefresh, which can hide the loading overlay, and from the
 * generic error branch, which always shows it.
 */
package app.ewa.flow

import app.logging.Logger
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput

internal suspend fun EwaMainViewModel.routeOutput(effect: BlockerEffect) {
    when (effect) {
        is HandleEwaMainOutput -> {
            handleOutput(effect.output)
        }

        is HandleAddDirectDepositOutput -> {
            // A null output, or any type not matched below, takes the onBackClicked path rather
            // than a wallet or help effect.
            when (effect.output) {
                is EwaAddDirectDepositOutput.AddDirectDepositClicked -> {
                    sendEffect(WalletTabAddDirectDepositEffect)
                }

                is EwaAddDirectDepositOutput.HelpClicked -> {
                    sendEffect(HelpUrlEffect)
                }

                is EwaAddDirectDepositOutput.BackClicked -> {
                    sendEffect(WalletTabEffect)
                }

                else -> onBackClicked()
            }
        }

        // A new EWA main screen was pushed: later coordinator refreshes skip the loading overlay.
        is RefreshState -> updateState { copy(hasShownMain = true) }
        is HandleOrderCardOutput -> {
            // Back and order-card clicks both return to the wallet tab, so ordering a card leaves
            // the flow the same way as backing out.
            when (effect.output) {
                is EwaOrderCardOutput.BackClicked, is EwaOrderCardOutput.OrderCardClicked -> {
                    sendEffect(WalletTabEffect)
                }

                is EwaOrderCardOutput.HelpClicked -> {
                    sendEffect(HelpUrlEffect)
                }

                else -> onBackClicked()
            }
        }

        is HandleTransactionsOutput -> {
            // Binding the output lets the smart cast expose its transaction for the push to the
            // details screen.
            when (val output = effect.output) {
                is EwaTransactionsOutput.NavigateToTransactionDetails -> {
                    sendEffect(
                        NavigateToTransactionDetails(
                            transaction = output.transaction,
                            animationType = AnimationType.Push
                        )
                    )
                }

                is EwaTransactionsOutput.CloseClicked -> sendEffect(PopBackStackEffect)
                else -> onBackClicked()
            }
        }

        is HandleTransactionDetailsOutput -> {
            // Back pops a single screen, while close pops all the way to the main screen.
            when (effect.output) {
                is EwaTransactionDetailsOutput.BackClicked -> sendEffect(PopBackStackEffect)
                is EwaTransactionDetailsOutput.CloseClicked -> sendEffect(PopToMainEffect)
                else -> onBackClicked()
            }
        }

        is CheckSetupState -> {
            // The flag is false only when coordinatorRefresh loaded state marked hasShownMain, so
            // a refresh after the main screen appears skips the overlay.
            loadData(effect.showLoading)
        }

        is HandleGenericErrorOutput -> {
            // Outputs other than try-again are logged as unexpected, but the setup check is still
            // re-run below.
            if (effect.output !is GenericErrorOutput.TryAgainClicked) {
                Logger.ErrorLogger.d(IllegalStateException("Unexpected output"))
            }
            // Retrying after an error always shows loading, whatever the stored hasShownMain value
            // is.
            sendEvent(CheckSetupState(true))
        }

        is HandleQualificationsOutput -> {
            // Close pops to the main screen, help opens the help URL, and any other output,
            // including null, goes through onBackClicked.
            when (effect.output) {
                is QualificationsOutput.CloseClicked -> sendEffect(PopToMainEffect)
                is QualificationsOutput.HelpClicked -> sendEffect(HelpUrlEffect)
                else -> onBackClicked()
            }
        }
    }
}
