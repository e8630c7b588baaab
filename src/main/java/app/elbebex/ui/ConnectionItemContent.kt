/*
 * Holds two four-argument callbacks selected by kind. Kind 0 draws one row of a lazy
 * bank-connection list: it reads the item at the given index from the list in first, picks a
 * composable by the item's type, and gives that composable a click action built as a
 * ConnectionActionLambda over the callback in second. The click lambda is stored in the composer
 * and reused until the callback or item changes. Any other kind writes four integers into the
 * holder's rect and asks the autofill manager to autofill the request's id within it.
 */
package app.elbebex.ui

import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import autofill.AutofillHolder
import autofillnodes.AutofillRequest
import app.ui5.BankConnectionComposables
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import account.ConnectionViewItem

class ConnectionItemContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                val activeComposer = composer as ComposerImpl
                var mask = changed
                // When the caller's 0x6 bits are clear, the composer checks the scope itself and
                // sets 0x4 if it changed or 0x2 if not.
                if ((changed and 0x6) == 0) {
                    mask = mask or if (activeComposer.changed(scope)) 0x4 else 0x2
                }
                // The index is handled the same way, with 0x20 for changed and 0x10 for unchanged.
                if ((mask and 0x30) == 0) {
                    mask = mask or if (activeComposer.changed(index)) 0x20 else 0x10
                }
                // Example: changed 0 with neither value changed gives mask 0x12; 0x12 and 0x93 is
                // 0x12, not 146 (0x92), so shouldExecute gets true as its second argument. Only
                // when the 0x93 bits equal exactly 0x92 is false passed.
                val shouldSkip = !activeComposer.shouldExecute(mask and 0x1, (mask and 0x93) != 146)
                if (!shouldSkip) {
                    // first must be an ArrayList; the index is not range-checked here, so an index
                    // beyond its size throws from get.
                    val item = (first as ArrayList<*>).get(index) as ConnectionViewItem
                    // This outer group is closed by the last end call below, after whichever
                    // branch ran, so each branch must leave its own groups balanced.
                    activeComposer.startReplaceGroup(2067913211)
                    val callback = second as (HandleConnectionRowClick) -> Unit
                    if (item is BankConnectionAccountViewItem) {
                        activeComposer.startReplaceGroup(2067963058)
                        activeComposer.startReplaceGroup(-1734404967)
                        // The stored lambda is rebuilt when either change check reports a change,
                        // or when nothing has been stored yet and the Empty marker comes back.
                        val changedAccount = activeComposer.changed(callback) or activeComposer.changedInstance(item)
                        var action = activeComposer.rememberedValue()
                        if (changedAccount || action === ComposerEmpty.Empty) {
                            action = ConnectionActionLambda(0, callback, item)
                            activeComposer.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        // The inner group is ended before the row is drawn, so it holds only the
                        // remembered lambda.
                        activeComposer.end(false)
                        BankConnectionComposables.AccountRow(item, onClick, activeComposer, 0)
                        activeComposer.end(false)
                    } else if (item is BankConnectionInstitutionViewItem) {
                        activeComposer.startReplaceGroup(2068292526)
                        activeComposer.startReplaceGroup(-1734394215)
                        val changedInstitution = activeComposer.changed(callback) or activeComposer.changedInstance(item)
                        var action = activeComposer.rememberedValue()
                        if (changedInstitution || action === ComposerEmpty.Empty) {
                            // Same caching pattern as the account row, with kind 1 for institution
                            // cards.
                            action = ConnectionActionLambda(1, callback, item)
                            activeComposer.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        activeComposer.end(false)
                        BankConnectionComposables.InstitutionCard(item, onClick, activeComposer, 0)
                        activeComposer.end(false)
                    } else if (item is BankConnectionDisconnectViewItem) {
                        activeComposer.startReplaceGroup(2068624629)
                        activeComposer.startReplaceGroup(-1734383719)
                        val changedAction = activeComposer.changed(callback) or activeComposer.changedInstance(item)
                        var action = activeComposer.rememberedValue()
                        if (changedAction || action === ComposerEmpty.Empty) {
                            // Same caching pattern with kind 2; the action button receives only
                            // the click action, not the item.
                            action = ConnectionActionLambda(2, callback, item)
                            activeComposer.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        activeComposer.end(false)
                        BankConnectionComposables.ActionButton(onClick, activeComposer, 0)
                        activeComposer.end(false)
                    } else {
                        // Any other item type still opens and closes a group of its own but draws
                        // nothing, so the group structure keeps the same shape.
                        activeComposer.startReplaceGroup(2068900157)
                        activeComposer.end(false)
                    }
                    activeComposer.end(false)
                } else {
                    // When execution is skipped, the composer jumps to the group end and no list
                    // item is read.
                    activeComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val offset = (arg1 as Number).toInt()
                val left = (arg2 as Number).toInt()
                val top = (arg3 as Number).toInt()
                val right = (arg4 as Number).toInt()
                val holder = first as AutofillHolder
                // The four integers go into the holder's rect in the order they arrive, and that
                // rect is then passed as the bounds for the request's id on the holder's view.
                holder.rect.set(offset, left, top, right)
                val request = second as AutofillRequest
                (holder.managerHolder.manager as AutofillManager).requestAutofill(holder.view, request.id, holder.rect)
                return Unit
            }
        }
    }
}
