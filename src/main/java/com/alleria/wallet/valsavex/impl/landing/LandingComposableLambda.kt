/*
 * Renders one of two pieces of landing content as a three-argument composable lambda. Case 0 draws
 * a full-width outlined button whose click sends CheckBalanceClick with the Boolean passed as the
 * first argument. Any other case draws an error banner for the pending transfer amount. Both read
 * the same state and onEvent given at construction. The Composer and the changed-flags Int arrive
 * as the second and third arguments, and each branch checks them first to decide whether it may
 * skip.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.OutlinedButton

/**
 * Composable content of the EBT cash landing screen; [caseIndex] selects which content is drawn.
 */
internal class LandingComposableLambda(
    private val state: LandingViewState,
    private val onEvent: (LandingScreenEvent) -> Unit,
    private val caseIndex: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (caseIndex) {
            0 -> {
                val checkingBalance = p1 as Boolean
                val composable = p2 as Composer
                var changedInt = p3 as Int

                // When bits 1 and 2 are both zero, the caller has not said whether the Boolean
                // changed, so the composer is asked and 4 (changed) or 2 (unchanged) is merged in.
                if ((changedInt and 6) == 0) {
                    changedInt = changedInt or if (composable.changed(checkingBalance)) 4 else 2
                }
                val changed =
                    (changedInt and 0x13) == 18 && composable.skipping
                // Skips only when the masked bits equal 18. For example, 16 with an unchanged
                // Boolean becomes 18 and skips, while 2 alone, or any value with bit 0 set,
                // redraws.
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    val text = stringResource(state.buttonState.buttonText)
                    val buttonState = state.buttonState
                    composable.startReplaceableGroup(-1527793037)
                    val invalid = ((changedInt and 0xe) == 4) or composable.changed(onEvent)
                    var rememberedValue = composable.rememberedValue()
                    // The click lambda is rebuilt only when the Boolean or onEvent changed, or
                    // when nothing is stored yet, because it captures both.
                    if (invalid || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = { onEvent(LandingScreenEvent.CheckBalanceClick(checkingBalance)) }
                        composable.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedValue as () -> Unit
                    composable.endReplaceableGroup()
                    OutlinedButton(
                        text = text,
                        onClick = onClick,
                        modifier = modifier,
                        iconRes = buttonState.loginStateToIconResMapping
                    )
                }
            }

            else -> {
                val composable = p2 as Composer
                val changedInt = p3 as Int

                val changed =
                    (changedInt and 0x11) == 16 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    // Nothing is drawn while the pending amount is null.
                    state.pendingTransferAmountInCents?.let {
                        ErrorBanner(
                            amountInCents = it.toInt(),
                            onEvent = onEvent
                        )
                    }
                }
            }
        }
    }
}
