/*
 * Holds a parcelable UI event for the card-activation warning dialog, with an optional barcode.
 */
package com.alleria.wallet.core.impl.main

import kotlinx.parcelize.Parcelize

public sealed class WalletMainOutput {

	@Parcelize
	data class ShowCardActivationWarningDialog(val barcode: String?) : WalletMainUiEvent
}
