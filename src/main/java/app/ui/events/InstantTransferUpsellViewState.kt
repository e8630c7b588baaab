/*
 * Holds the single formatted message shown by the upsell screen.
 */
package app.ui.events

import app.dialog.state.ViewState
import com.alleria.androidextensions.api.util.StringOrResValue

internal data class InstantTransferUpsellViewState(
    val message: StringOrResValue.ResValue,
) : ViewState
