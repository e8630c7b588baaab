/*
 * Immutable state of the phone number screen, built by toViewState from the screen input; the
 * effect handler changes only countryCode, through copy.
 */
package app.onboarding.phonenumber

import app.dialog.state.ViewState

import com.alleria.models.api.phonenumber.CountryCode

data class PhoneNumberEntryViewState(
    val isLoading: Boolean,
    val titleRes: Int?,
    val viewHeaderRes: Int,
    val subtitleRes: Int,
    val buttonDisabledText: Int,
    val buttonEnabledText: Int,
    val showBack: Boolean,
    val showClose: Boolean,
    val showMessagingRatesDisclaimer: Boolean,
    val countryCode: CountryCode,
    val suggestedPhoneNumber: String?,
    val showFindAccount: Boolean
) : ViewState
