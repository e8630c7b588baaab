/*
 * Dispatches a single LoginAction to the matching LoginViewModel call, which may navigate, start
 * repository work, or feed a follow-up action back through sendEvent. Some actions chain through
 * that loop. CloseClickedAction sends CardLockStateAction, which then fetches the account and
 * settings. A successful phone update sends BlockerPayload, which rechecks the login status. Each
 * instance holds one action, and collect must run inside a coroutine.
 */
package app.login.flow

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput

internal class EffectCollector(
    private val effect: LoginAction,
    private val viewModel: LoginViewModel,
) {

    suspend fun collect() {
        when (effect) {
            is LoginAction.AdvanceDetailsAction -> viewModel.navigate(NavigateToPhoneNumberEntry())
            is SendLoginPhoneCodeAction -> viewModel.handleResendCodeResult(effect.forResend)

            is LoginAction.PhoneCodeEntryOutputAction -> {
                viewModel.handlePhoneCodeOutput(effect.output)
            }

            is LoginAction.PhoneNumberEntryOutputAction -> {
                viewModel.handlePhoneNumberOutput(effect.output)
            }

            is LoginAction.BlockerPayload -> viewModel.checkLoginStatus()

            is LoginAction.BlockerAction -> when (effect.output) {
                is PasscodeEntryOutput.BackClicked -> {
                    // A back click from the passcode blocker navigates back. Continue rechecks the
                    // login status, and any other output is reported as unexpected.
                    viewModel.navigate(NavigateBack)
                }

                is PasscodeEntryOutput.Continue -> viewModel.checkLoginStatus()
                else -> viewModel.onUnexpectedOutput()
            }

            is LoginAction.RetryAction -> viewModel.navigate(NavigateToWelcomeFragment(viewModel.buildWelcomeInput()))

            is LoginAction.OpenValnoDexAction -> when (effect.directDepositTakeOverOutput) {
                // Only Finish from the direct deposit takeover restarts the flow, through
                // RetryAction, which opens the welcome screen with a freshly built input.
                DirectDepositTakeOverOutput.Finish -> viewModel.sendEvent(LoginAction.RetryAction)
                else -> viewModel.onUnexpectedOutput()
            }

            is LoginAction.CardEntryEvent -> viewModel.routeInitialState()
            is LoginAction.CloseClickedAction -> viewModel.sendEvent(LoginAction.CardLockStateAction)
            is LoginAction.CardLockStateAction -> viewModel.fetchAccountAndSettings()
            is LoginAction.CardFetchedAction -> viewModel.navigate(GetCardAccountAndDisputeBalance)
            is HandleUpdatePhoneCoordinatorOutput -> {
                // A null output or any output other than Success is ignored.
                when (effect.output) {
                    is UpdatePhoneCoordinatorOutput.Success -> {
                        viewModel.sendEvent(LoginAction.BlockerPayload)
                    }
                    else -> {}
                }
            }
        }
    }
}
