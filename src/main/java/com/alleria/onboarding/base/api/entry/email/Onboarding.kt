package com.alleria.onboarding.base.api.entry.email

import emailentry.EmailEntryInput
import kotlinx.parcelize.Parcelize

/**
 * Onboarding shows back but not close and offers no suggested email.
 */
@Parcelize
data object `EmailEntryInput$Onboarding` : EmailEntryInput(
    viewHeaderRes = R.string.onboarding_email_title,
    hintRes = R.string.onboarding_email_placeholder,
    showBack = true,
    showClose = false,
    suggestedEmail = null,
    pageViewEvent = "onboardingV2:contactInfo|emailAddress:pageview"
) {
    override fun toString() = "Onboarding"
}
