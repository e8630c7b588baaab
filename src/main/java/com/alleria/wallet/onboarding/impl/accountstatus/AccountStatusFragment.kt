/*
 * Renders an account-status screen from the view state in the fragment's input. Each label is
 * resolved against the fragment's context, then placed in a generic screen with a header, a
 * subtitle, an optional body, an icon and one primary button. The screen reports user actions only
 * through sendOutput: Continue carries the current view state back to the caller. Close is offered
 * on the top bar and on system back only when showClose is set. When the state is the UberRedirect
 * variant, each onViewCreated call tracks a page-view event.
 */
package com.alleria.wallet.onboarding.impl.accountstatus

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import dagger.hilt.android.AndroidEntryPoint
import app.ui5.AlreadyActiveScreen as GenericScreen
import util.takeIfTrue

@AndroidEntryPoint
internal class AccountStatusFragment : Hilt_AccountStatusFragment<AccountStatusInput, AccountStatusOutput> (
    ACCOUNT_STATUS_KEY
) {

    companion object {
        const val ACCOUNT_STATUS_KEY = "account_status_key"
    }

    @Composable
    override fun ScreenContent() {
        val viewState = input.viewState
        val context = requireContext()
        val headerText = viewState.viewHeaderRes.resolveLabel(context)
        val subtitle = viewState.subtitle1StringOrRes.resolveLabel(context)
        // subtitle2StringOrRes is nullable, so it is resolved only when present and bodyLabel
        // stays null otherwise.
        val bodyLabel = viewState.subtitle2StringOrRes?.resolveLabel(context)
        val primaryButtonText = viewState.buttonRes.resolveLabel(context)

        GenericScreen(
            headerText,
            subtitle
        ) {
            setInsetPadding(input.insetPadding)
            // endAction is null when showClose is false, so no close action is given to the top
            // bar.
            setTopBar(
                endAction = viewState.showClose.takeIfTrue {
                    sendOutput(AccountStatusOutput.Close)
                }
            )
            headerIcon = viewState.imageRes
            // The second subtitle only appears when the state has one.
            if (bodyLabel != null) {
                bodyText = bodyLabel
            }
            setPrimaryButton(
                text = primaryButtonText,
                onClick = {
                    sendOutput(AccountStatusOutput.Continue(viewState))
                }
            )
        }
    }

    override fun onSystemBackClick() {
        // Without showClose this override sends no output, so system back does not close the
        // screen from here.
        if (input.viewState.showClose) {
            sendOutput(AccountStatusOutput.Close)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (input.viewState is AccountStatusViewState.UberRedirect) eventTracker.trackEvent("onboardingV2:signUp|notOnRoster:pageview")
    }
}
