package com.alleria.onboarding.base.api.entry.email

import emailentry.EmailEntryInput
import kotlinx.parcelize.Parcelize

/**
 * Update shows close but not back; the suggested email may be null, meaning nothing is prefilled.
 */
@Parcelize
data class `EmailEntryInput$Update`(override val suggestedEmail: String? = null) : EmailEntryInput(
    viewHeaderRes = R.string.update_email_title,
    hintRes = R.string.update_email_placeholder,
    showBack = false,
    showClose = true,
    suggestedEmail = suggestedEmail,
    pageViewEvent = "profile:editEmail|entry:pageview"
) {
    override fun toString() = "Update(suggestedEmail=$suggestedEmail)"
}
