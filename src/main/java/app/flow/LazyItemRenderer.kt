/*
 * Draws one row of a lazy list. invoke receives the item scope, the row index, the composer and a
 * flag word, and kind picks both the type that items[i] is cast to and the row composable that
 * draws it. Every branch first completes the flag word and asks the composer whether to run; if
 * not, it skips to the end of the row group. Every branch except kind 5 wraps onItemClick in a
 * remembered adapter, either EventMapper or another lambda class, and rebuilds that adapter only
 * when the callback, or an item it captures, changes.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import app.atm.locator.AtmFeature
import app.elbebex.ui.ConnectionActionLambda
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.directdeposit.share.WalletScreenContent
import app.directdeposit.share2.StateUpdateLambda
import app.zenlatro.transactionItem
import app.statements.ui.ShowFeeBadge
import app.theme.LocalColorTokens
import app.ui.Modifier
import app.ui.divider.Dividers
import app.ui.spacer.Spacer
import app.ui5.CitySearchScreen
import app.ui5.RewardHistoryItem
import app.ui5.RewardLinkRow
import app.ui5.FeaturedOfferItem
import app.ui5.HistoryItem
import com.alleria.ewa.core.api.model.EwaTransactionItem
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlin.jvm.internal.Lambda

// Draws one list row per kind; the flag checks skip the row when nothing it reads has changed.
@Suppress("UNCHECKED_CAST")
class LazyItemRenderer(
    @JvmField val items: List<*>,
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val kind: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * i indexes items and i2 carries the caller's flag bits; an index outside items, or an item
     * whose type does not match the cast in its branch, throws before anything is drawn.
     */
    override fun invoke(parent: LazyItemScope, i: Int, currentComposer: Composer, i2: Int) {
        // Only a ComposerImpl can be passed here; any other Composer makes this cast throw.
        val composer = currentComposer as ComposerImpl
        when (kind) {
            0 -> {
                var c = i2
                // Bits under mask 6 describe parent; if the caller left them at 0, they are filled
                // with 4 when the composer reports parent changed and with 2 otherwise.
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                // Bits under mask 48 describe the index in the same way, with 32 for changed and
                // 16 for unchanged; for example, caller bits 0, an unchanged parent and a changed
                // index give c = 2 or 32 = 34.
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                // The second argument is false only when c masked by 147 equals 146, which is bit
                // 128 together with both unchanged values 2 and 16; for c = 34 the masked value is
                // 2, so it is true, while for c = 146 it is false.
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    val item = items[i] as EwaTransactionItem
                    // The outer group spans the whole row and the inner group spans only the
                    // remember step, so the inner group is closed before transactionItem runs;
                    // every start is matched by an end in the same branch.
                    composer.startReplaceableGroup(1156857765)
                    composer.startReplaceableGroup(1838436910)
                    val cb = onItemClick
                    val changed = composer.changed(cb)
                    // A stored value identical to ComposerEmpty.value counts as absent, so the
                    // first pass always builds the mapper, and later passes reuse the stored one
                    // unless composer.changed(cb) reports a different callback.
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.value) {
                        remembered = EventMapper(cb, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    // Reusing the stored EventMapper hands transactionItem the same callback
                    // object across passes; kind 0 delivers the tapped value as
                    // HandleTransactionClick.
                    val mapped = remembered as (Any?) -> Unit
                    composer.endReplaceableGroup(false)
                    transactionItem(item, mapped, null, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                var c = i2
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    val date = items[i] as String
                    composer.startReplaceableGroup(-1343358189)
                    composer.startReplaceableGroup(-874617387)
                    val cb = onItemClick
                    // Both the callback and the date string are passed to StateUpdateLambda, so a
                    // change in either one replaces the stored instance.
                    val changed = composer.changed(cb) or composer.changed(date)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.value) {
                        remembered = StateUpdateLambda(1, cb, date)
                        composer.updateRememberedValue(remembered)
                    }
                    val mapped = remembered as (Any?) -> Unit
                    composer.endReplaceableGroup(false)
                    CitySearchScreen.itemRow(date, mapped, composer, 0)
                    val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 16, 0f, 0f, 0f, 14)
                    // The divider is drawn after each city row, inside the same outer group, with
                    // its colour read from the current surface-dim token on every pass.
                    Dividers.horizontal(
                        1,
                        54,
                        0,
                        LocalColorTokens.currentSurfaceDim(composer),
                        composer,
                        modifier
                    )
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                var c = i2
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    val atm = items[i] as AtmFeature
                    composer.startReplaceableGroup(1731311344)
                    composer.startReplaceableGroup(-2022358795)
                    val cb = onItemClick
                    // WalletScreenContent is built with 6 and used as a two-argument callback, so
                    // ShowFeeBadge receives a (Any?, Any?) -> Unit instead of the one-argument
                    // onItemClick.
                    val changed = composer.changed(cb)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.value) {
                        remembered = WalletScreenContent(cb, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val mapped = remembered as (Any?, Any?) -> Unit
                    composer.endReplaceableGroup(false)
                    ShowFeeBadge(atm, mapped, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                var c = i2
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    val link = items[i] as String
                    composer.startReplaceableGroup(-1593237117)
                    composer.startReplaceableGroup(1888271380)
                    val cb = onItemClick
                    val changed = composer.changed(cb)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.value) {
                        // Kind 3 pairs with EventMapper kind 3, so a tapped link string reaches
                        // the callback as HandleYearRowClick.
                        remembered = EventMapper(cb, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val mapped = remembered as (Any?) -> Unit
                    composer.endReplaceableGroup(false)
                    RewardLinkRow(link, mapped, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                var c = i2
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    val row = items[i] as RewardsHistoryDetailedItem
                    composer.startReplaceableGroup(-1593847786)
                    composer.startReplaceableGroup(1888252053)
                    val cb = onItemClick
                    val changed = composer.changed(cb)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.value) {
                        // EventMapper kind 2 wraps the history row in HandleMonthRowClick before
                        // it reaches the callback.
                        remembered = EventMapper(cb, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val mapped = remembered as (Any?) -> Unit
                    composer.endReplaceableGroup(false)
                    RewardHistoryItem(row, mapped, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                var c = i2
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    val row = items[i] as RewardsHistoryDetailedItem
                    composer.startReplaceableGroup(-818483767)
                    // Kind 5 hands onItemClick straight to HistoryItem with no remembered adapter,
                    // so this branch opens only one group.
                    HistoryItem(row, onItemClick, composer, 0)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var c = i2
                if ((i2 and 6) == 0) {
                    c = i2 or (if (composer.changed(parent)) 4 else 2)
                }
                if ((i2 and 48) == 0) {
                    c = c or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(c and 1, (c and 147) != 146)) {
                    // The else branch covers every kind other than 0 to 5 and draws a featured
                    // offer.
                    val offer = items[i] as FeaturedOffer
                    composer.startReplaceableGroup(-414743494)
                    composer.startReplaceableGroup(-567565766)
                    val cb = onItemClick
                    // The offer is checked with changedInstance rather than changed, and a new
                    // ConnectionActionLambda is remembered whenever either the offer or the
                    // callback changes.
                    val changed = composer.changed(cb) or composer.changedInstance(offer)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.value) {
                        remembered = ConnectionActionLambda(8, cb, offer)
                        composer.updateRememberedValue(remembered)
                    }
                    // The stored lambda takes no arguments because the offer is already bound
                    // inside it when it is built.
                    val mapped = remembered as () -> Unit
                    composer.endReplaceableGroup(false)
                    FeaturedOfferItem(offer, mapped, composer, 0)
                    // A spacer follows every offer inside the outer group, so the last offer in
                    // the list gets one too.
                    Spacer(composer, androidx.compose.foundation.layout.c_2.p(Modifier, 8))
                    composer.endReplaceableGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
