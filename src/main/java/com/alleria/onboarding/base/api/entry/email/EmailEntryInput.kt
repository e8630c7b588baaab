package com.alleria.onboarding.base.api.entry.email

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * What the email entry screen shows: its title and hint, back or close, a prefilled email and the
 * page-view event it logs.
 */
sealed class EmailEntryInput(
    val viewHeaderRes: Int,
    val hintRes: Int,
    val showBack: Boolean,
    val showClose: Boolean,
    open val suggestedEmail: String?,
    val pageViewEvent: String,
) : ParcelableState {

    /**
     * Onboarding shows back but not close and offers no suggested email.
     */
    @Parcelize
    data object Onboarding : EmailEntryInput(
        viewHeaderRes = R.string.onboarding_email_title,
        hintRes = R.string.onboarding_email_placeholder,
        showBack = true,
        showClose = false,
        suggestedEmail = null,
        pageViewEvent = "onboardingV2:contactInfo|emailAddress:pageview"
    ) {
        override fun toString() = "Onboarding"
    }

    /**
     * Update shows close but not back; the suggested email may be null, meaning nothing is prefilled.
     */
    @Parcelize
    data class Update(override val suggestedEmail: String? = null) : EmailEntryInput(
        viewHeaderRes = R.string.update_email_title,
        hintRes = R.string.update_email_placeholder,
        showBack = false,
        showClose = true,
        suggestedEmail = suggestedEmail,
        pageViewEvent = "profile:editEmail|entry:pageview"
    ) {
        override fun toString() = "Update(suggestedEmail=$suggestedEmail)"
    }
}
