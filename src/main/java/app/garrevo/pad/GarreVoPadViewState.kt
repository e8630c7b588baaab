/*
 * Immutable screen state for the number pad; updates such as CardExistStateUpdate produce a
 * changed copy instead of mutating it, so each field keeps its value unless an update replaces it.
 */
package app.garrevo.pad

import kotlinx.collections.immutable.ImmutableList
import com.alleria.garrevo.api.FundSourceValues
import app.parcel2.LabelProvider
import app.dialog.state.ViewState

data class GarreVoPadViewState(
    val isLoading: Boolean,
    val title: LabelProvider?,
    val limit: Double,
    val showBack: Boolean,
    val showDecimal: Boolean,
    val startingValue: Double,
    val startingString: String,
    val fundSourceValues: FundSourceValues,
    val pillValues: ImmutableList<Int>,
    val limitText: LabelProvider
) : ViewState
