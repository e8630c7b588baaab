package com.alleria.onboarding.base.api.entry.phonenumber

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * What the phone number screen shows. The defaults are the log-in entry: back shown, the messaging
 * rates disclaimer shown and no number prefilled. entrySource travels back in ContinueClicked so
 * the host knows which flow the number came from.
 */
@Parcelize
data class PhoneNumberEntryInput(
    val titleRes: Int? = null,
    val viewHeaderRes: Int = R.string.onboarding_phone_number_title,
    val subtitleRes: Int = R.string.onboarding_phone_number_subtitle,
    val buttonDisabledText: Int = R.string.onboarding_phone_number_button_disabled,
    val buttonEnabledText: Int = R.string.onboarding_phone_number_button_enabled,
    val showBack: Boolean = true,
    val showClose: Boolean = false,
    val showMessagingRatesDisclaimer: Boolean = true,
    val suggestedPhoneNumber: String? = null,
    val entrySource: String = "login",
    val showFindAccount: Boolean = false,
) : ParcelableState
