/*
 * Immutable snapshot of the card-entry screen: resource ids for its texts, the business BINs, a
 * clearText flag and the seven form field values.
 */
package app.cardentry

import app.dialog.state.ViewState

/**
 * isLoading is the only field with a default; CardEntryViewModel.toViewState never sets it, so it
 * stays false there.
 */
data class CardEntryViewState(
    val isLoading: Boolean = false,
    val toolbarTitleResId: Int,
    val descResId: Int?,
    val secondaryDescResId: Int?,
    val buttonTextResId: Int?,
    val businessBins: List<String>,
    val clearText: Boolean,
    val cardNumber: String,
    val expirationDate: String,
    val securityCode: String,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
): ViewState
