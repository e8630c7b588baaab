/*
 * Adapts one untyped callback to many event kinds: the id fixed at construction picks one branch
 * of invoke, which casts the incoming value to that branch's type, usually wraps it in an action,
 * and passes it to transform. The cast type for each id is a precondition, so a value of another
 * type, or null where the cast type is non-null, makes the cast throw. Every branch that reaches a
 * !! call needs a non-null transform. The result is whatever transform returns, except for id 6,
 * which returns true.
 */
package app.map

import android.text.TextUtils
import app.cluster.ClusterItem
import app.cluster.ClusterItemClicked
import app.filter.Filter
import app.filter.FilterGroup
import app.image.ImageState
import app.navigation.TabItem
import app.numpad.NumPadError
import app.rewards.model.Offer
import app.offerlist.FilterSelected
import app.offerlist.OfferItem
import app.offerlist.OfferItemSelected
import app.pin.PinInput
import app.schedule.ScheduleOption
import app.search.SearchQueryChanged
import app.text.TextInput
import com.alleria.account.statements.impl.create.EndDateChanged
import com.alleria.account.statements.impl.create.StartDateChanged
import com.alleria.ewa.core.impl.main.MainTabSelected
import com.alleria.scanner.impl.barcodescanner.BarcodeScanned
import com.alleria.signature.impl.SignatureChanged
import com.alleria.wallet.card.impl.cardcontrols.HandleToggleCardLock
import com.alleria.wallet.core.impl.main.WalletTabSelected
import com.alleria.wallet.valsavex.impl.pinentry.PinInputChanged
import com.alleria.wallet.savings.impl.autocontributions.AmountChange
import com.alleria.wallet.savings.impl.autocontributions.FrequencyChange
import com.alleria.wallet.savings.impl.autocontributions.StartDateChange
import java.time.LocalDate

/**
 * Wraps the received value into the action selected by [id] and forwards it to [transform].
 */
class ActionMapper(
    private val transform: ((Any?) -> Unit)?,
    private val id: Int,
) : (Any?) -> Any {
    /**
     * Any id outside 0 to 24 falls to the else branch, which treats the value as a ClusterItem.
     */
    override fun invoke(it: Any?): Any = when (id) {
        0 -> this.transform!!.invoke(OfferSelected(it as Offer))
        // Ids 1 and 2 both take the offer out of an OfferItem but wrap it in different action
        // types.
        1 -> this.transform!!.invoke(OfferSelected((it as OfferItem).offer))
        2 -> this.transform!!.invoke(OfferItemSelected((it as OfferItem).offer))
        3 -> this.transform!!.invoke(FilterSelected(it as Filter))
        4 -> this.transform!!.invoke(it as TextInput)
        5 -> this.transform!!.invoke(SearchQueryChanged(it as TextInput))
        6 -> {
            // Id 6 accepts null. A null group is dropped, and true is returned either way.
            val group = it as FilterGroup?
            if (group != null) {
                this.transform!!.invoke(group)
            }
            true
        }
        7 -> this.transform!!.invoke(it as Boolean)
        8 -> this.transform!!.invoke(StartDateChanged(it as LocalDate?))
        9 -> this.transform!!.invoke(EndDateChanged(it as LocalDate?))
        10 -> this.transform!!.invoke(MainTabSelected(it as TabItem))
        11 -> this.transform!!.invoke(BarcodeScanned(it as String))
        12 -> this.transform!!.invoke(SignatureChanged(it as String))
        13 -> this.transform!!.invoke(HandleToggleCardLock(it as Boolean, false))
        14 -> this.transform!!.invoke(PinInputChanged(it as PinInput))
        15 -> this.transform!!.invoke(it as NumPadError)
        16 -> this.transform!!.invoke(AmountChange(it as Int?))
        17 -> this.transform!!.invoke(StartDateChange(it as LocalDate?))
        18 -> this.transform!!.invoke(FrequencyChange(it as ScheduleOption))
        // Only Success states reach transform, through a safe call, so Loading, Error and Empty
        // are ignored and a null transform is tolerated here.
        19 -> when (val state = it as ImageState) {
            is ImageState.Loading -> Unit
            is ImageState.Success -> {
                this.transform?.invoke(state)
                Unit
            }
            is ImageState.Error, is ImageState.Empty -> Unit
        }
        // Ids 20 and 24 behave alike, as do 7 and 22. Each forwards the raw value without wrapping
        // it.
        20 -> this.transform!!.invoke(it as String)
        21 -> this.transform!!.invoke(WalletTabSelected(it as TabItem))
        22 -> this.transform!!.invoke(it as Boolean)
        23 -> {
            val text = it as String
            // only digit input of up to four characters is forwarded
            if (TextUtils.isDigitsOnly(text) && text.length <= 4) {
                // Example: "1234" is forwarded, while "12345" (five characters) and "12a" (not all
                // digits) are dropped.
                this.transform!!.invoke(text)
            }
            Unit
        }
        24 -> this.transform!!.invoke(it as String)
        else -> this.transform!!.invoke(ClusterItemClicked(it as ClusterItem))
    }
}
