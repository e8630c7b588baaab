package com.alleria.wallet.card.impl.cardcontrols

import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput

/**
 * [CardControlsAction] for wrapping output effects of the flow.
 *
 * @param output The output of the flow.
 * @param dismiss Whether the sheet should be dismissed.
 */
data class SendOutput(
    val output: CardControlsBottomSheetOutput,
    val dismiss: Boolean,
) : CardControlsAction
