package addfundsrows

import addfunds.InfoContent
import app.dialog.state.ParcelableState
import com.alleria.models.api.ewa.PayoutLimits
import kotlinx.collections.immutable.ImmutableList

/** An add-funds sheet input: it decides the rows the sheet lists. */
interface AddFundsRowsSource : ParcelableState {
    /** The rows, top to bottom; [ewaRowValue] is the title of the EWA row. */
    fun buildRows(ewaRowValue: Int): ImmutableList<InfoContent>
}

/** The divider between the deposit rows and what follows. */
object DividerRow : InfoContent

/** EWA is offered when the EWA tab is shown and a daily payout above zero is allowed. */
fun isEwaAvailable(hasEwaTab: Boolean, payoutLimits: PayoutLimits): Boolean =
    hasEwaTab && payoutLimits.dailyLimit > 0L
