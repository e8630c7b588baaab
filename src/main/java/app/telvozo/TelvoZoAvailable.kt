/*
 * A TelvoZoState whose title is chosen by the caller. It has a fixed balance-check description and
 * go-to-savings button, no icon, and shows both the cancel button and the help section.
 */
package app.telvozo

import androidx.annotation.StringRes
import app.confetti.AccountStatusType
import kotlinx.collections.immutable.ImmutableList

data class TelvoZoAvailable(
    override val qualifications: ImmutableList<com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement>,
    override val insetPadding: AccountStatusType,
    @StringRes override val titleRes: Int,
) : TelvoZoState(
    titleRes = titleRes,
    description = R.string.check_if_balance_qualified,
    rankText = null,
    buttonRes = R.string.balance_checkout_goto_savings,
    showClose = true,
    showHelp = true,
    qualifications = qualifications,
    insetPadding = insetPadding,
)
