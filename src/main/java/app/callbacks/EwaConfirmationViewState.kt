/*
 * Screen render model: loader flags, the advance amount in whole units and its pay-back label.
 */
package app.callbacks

import app.dialog.state.ViewState
import app.parcel2.LabelProvider

data class EwaConfirmationViewState(
    val isLoading: Boolean,
    val isOverlayLoading: Boolean,
    val isUsingTelvoZo: Boolean,
    val amount: Double,
    val payBackDate: LabelProvider
) : ViewState
