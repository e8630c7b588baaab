/*
 * Base view state shared by the telvozo screens. It holds resource ids for the texts and the
 * optional icon, the requirement list, the insets, and flags for help and cancel.
 */
package app.telvozo

import app.confetti.AccountStatusType
import app.dialog.state.ViewState
import kotlinx.collections.immutable.ImmutableList

abstract class TelvoZoState(
    val rankText: Int?,
    open val titleRes: Int,
    val description: Int,
    val buttonRes: Int,
    open val qualifications: ImmutableList<com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement>,
    open val insetPadding: AccountStatusType,
    val showHelp: Boolean,
    val showClose: Boolean,
) : ViewState
