/*
 * Shows the email entry step of onboarding as a Compose screen built from the fragment's input,
 * and reports what the user does as outputs. Back, close and continue each become a sendOutput
 * call, with the typed address attached to continue. Screen tracking events go to the event
 * tracker, and the page-view event is sent once the view is created.
 */
package com.alleria.onboarding.base.api.entry.email

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import app.compose.screens.EmailEntryViewState
import emailscreen.MapUtils

@AndroidEntryPoint
internal class EmailEntryFragment : Hilt_EmailEntryFragment<EmailEntryInput, EmailEntryOutput>(
    EMAIL_ENTRY_KEY,
) {
    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val EMAIL_ENTRY_KEY = "email_entry_key"
    }

    @Composable
    override fun ScreenContent() {
        // Each callback is wrapped in remember keyed on the fragment, so the same lambda instance
        // survives recomposition and changes only with a new fragment instance.
        MapUtils.EmailEntryScreen(
            screenParams = EmailEntryViewState(
                viewHeaderRes = input.viewHeaderRes,
                hintRes = input.hintRes,
                suggestedEmail = input.suggestedEmail,
                showBack = input.showBack,
                showClose = input.showClose
            ),
            onBackClick = remember(this) {
                {
                    navigateBack()
                }
            },
            onCloseClick = remember(this) {
                {
                    sendOutput(EmailEntryOutput.CloseClicked)
                }
            },
            onContinueClick = remember(this) {
                { emailAddress: String ->
                    sendOutput(EmailEntryOutput.ContinueClicked(emailAddress))
                }
            },
            onTrackClick = remember(this) {
                { event: String ->
                    eventTracker.trackEvent(event)
                }
            }
        )
    }

    /**
     * System back follows the visible controls. With showBack true it acts like the back button,
     * including its tracking event; otherwise it sends CloseClicked without tracking anything.
     */
    override fun onSystemBackClick() {
        if (input.showBack) {
            navigateBack()
        } else {
            sendOutput(EmailEntryOutput.CloseClicked)
        }
    }

    /**
     * Shared by the on-screen back button and system back, so both log the same back-tap event
     * before BackClicked is emitted.
     */
    private fun navigateBack() {
        eventTracker.trackEvent("onboardingV2:contactInfo|emailAddress:back.tap")
        sendOutput(EmailEntryOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the page view is tracked every time the view is
        // created, including after recreation.
        eventTracker.trackEvent(input.pageViewEvent)
    }
}
