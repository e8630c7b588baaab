package com.alleria.wallet.onboarding.impl.accountstatus

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import dagger.hilt.android.AndroidEntryPoint
import status.AccountStatusScreenOutput
import genericscreen.GenericScreen
import ui.resolve
import util.takeIfTrue

/**
 * Fragment displaying the account status screen.
 * */
@AndroidEntryPoint
internal class AccountStatusFragment : UiComponent<AccountStatusInput, AccountStatusScreenOutput> (
    ACCOUNT_STATUS_KEY
) {

    companion object {
        const val ACCOUNT_STATUS_KEY = "account_status_key"
    }

    @Composable
    override fun ScreenContent() {
        val viewState = input.viewState
        val headerLabel = viewState.headerLabel?.resolveLabel(requireContext())
        val headerText = viewState.headerText.resolve(requireContext())
        val primaryButtonText = viewState.primaryButtonText.resolve(requireContext())
        val hintActionText = viewState.hintActionText.resolveLabel(requireContext())

        GenericScreen(
            primaryButtonText,
            hintActionText
        ) {
            configure(input.screenConfig)
            header(
                onCloseClick = viewState.showClose.takeIfTrue {
                    sendOutput(AccountStatusOutput.Close)
                }
            )
            icon = viewState.icon
            // The editable input row only appears when a header label resolves to a non-null
            // value.
            if (headerLabel != null) {
                inputText(
                    input = headerLabel,
                    showEditButton = viewState.showEditButton
                )
            }
            // The primary button shows the header text, and it is marked external only for the
            // redirect state.
            primaryButton(
                text = headerText,
                isExternal = viewState is AccountStatusViewState.UberRedirect,
                onClick = {
                    sendOutput(AccountStatusOutput.Continue(viewState))
                }
            )
        }
    }

    override fun onSystemBackClick() {
        // Back does nothing unless the close button is shown, keeping the system back gesture
        // consistent with the visible close action.
        if (input.viewState.showClose) {
            sendOutput(AccountStatusOutput.Close)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page view is reported only for the redirect state, once per view creation, so a
        // recreated view reports it again.
        if (input.viewState is AccountStatusViewState.UberRedirect) eventTracker.reportPageView("onboardingV2:signUp|notOnRoster:pageview")
    }
}
