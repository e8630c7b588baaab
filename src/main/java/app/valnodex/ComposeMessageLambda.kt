/*
 * Supplies three small composable bodies for the limits screen, and caseIndex picks which one
 * runs: an overlay loader, the daily limit block with an optional caption, and the monthly limit
 * amounts. Each body takes the composer and a changed bitmask and draws from the captured
 * ValnoDexViewState. When the flags allow skipping, it calls skipToGroupEnd instead of drawing.
 */
package app.valnodex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.drawing.ParcelListReader
import app.statements.ui.AccountTypeComponents
import app.statements.ui.AtmUiKt
import app.text3.CurrencyFormat
import app.theme.ThemeColors
import app.ui4.HashUtil
import app.ui5.AppText
import app.ui5.AtmFeeScreens

/**
 * Captures the state to render and which of the three bodies invoke runs.
 */
class ComposeMessageLambda(
    val state: ValnoDexViewState,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Composes unless the low two bits equal 2 and the composer is skipping; for
                // example changed = 2 skips when possible, while 0 or 3 always composes. The other
                // cases use the same check.
                if ((changed and 0x3) != 2 || !(composer as ComposerImpl).skipping) {
                    val isOverlayLoader = state.isOverlayLoader
                    // The overlay loader shows only when isOverlayLoader is true and
                    // isFullscreenLoader is false, so the fullscreen loader takes precedence.
                    if (isOverlayLoader) {
                        val isFullscreenLoader = state.isFullscreenLoader
                        if (!isFullscreenLoader) {
                            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) != 2 || !composer.skipping) {
                    val activeIncrease = state.activeIncrease
                    val dailyLimit = state.dailyLimit
                    var timeRemaining: String?
                    if (activeIncrease) {
                        composer.startReplaceGroup(1746421437)
                        val resources = arrayOf<Any?>(state.timeRemaining)
                        timeRemaining = AccountTypeComponents.getFormattedString(2131951753, resources, composer)
                        composer.endReplaceGroup()
                    } else {
                        if (dailyLimit.increasesLeft == 0) {
                            val timeRemaining_0 = ParcelListReader.rememberString(composer, 1746709210, 2131952146, composer, false)
                            timeRemaining = timeRemaining_0
                        } else {
                            // This empty group with its own key keeps the group layout of this
                            // branch distinct from the two branches that produce a string.
                            composer.startReplaceGroup(1746839037)
                            composer.endReplaceGroup()
                            timeRemaining = null
                        }
                    }
                    val modifier = Modifier
                    val layoutPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val compositionLocals = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens a layout node whose policy uses Arrangement.Top and Alignment.Start,
                    // creating it on first composition and reusing it afterwards. The endNode
                    // after LimitAmounts closes it, so the caption and the amounts are its
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, layoutPolicy)
                    A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, compositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        HashUtil.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A0.c_2.y(composer, ComposeUiNode.SetModifier, materialized)
                    composer.startReplaceGroup(-1816877002)
                    // The caption sits in its own replace group, so adding or removing it as
                    // timeRemaining switches between null and text does not shift the slots used
                    // by LimitAmounts.
                    if (timeRemaining != null) {
                        AppText.Caption(
                            timeRemaining, null, ThemeColors.secondaryText(composer), null, 0, 0, null, null, null,
                            null, composer, 0, 1018
                        )
                    }
                    composer.endReplaceGroup()
                    // Both amount strings are built before the call: zero goes through
                    // formatAmount and the daily limit value through formatDecimal.
                    AtmFeeScreens.LimitAmounts(
                        CurrencyFormat.formatAmount(0),
                        CurrencyFormat.formatDecimal(dailyLimit.value),
                        composer,
                        0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Monthly variant: the same pair of amounts as case 1 but with
                    // monthlyLimit.value, and with no caption and no layout node of its own.
                    val timeRemaining_2 = CurrencyFormat.formatDecimal(state.monthlyLimit.value)
                    AtmFeeScreens.LimitAmounts(CurrencyFormat.formatAmount(0), timeRemaining_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
