/*
 * A TelvoZoState for the not-qualified case. It has a fixed upgrade title and description and the
 * benefit icon above the title. It shows a go-to-savings button and help, with no cancel button.
 */
package app.telvozo

import app.confetti.AccountStatusType
import kotlinx.collections.immutable.ImmutableList

data class TelvoZoUnavailable(
    override val qualifications: ImmutableList<com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement>,
    override val insetPadding: AccountStatusType,
) : TelvoZoState(
    titleRes = R.string.savings_account_upgrade_to_silver_title,
    description = R.string.savings_account_upgrade_not_qualified_for_silver,
    rankText = R.drawable.ic_benefit,
    buttonRes = R.string.balance_checkout_goto_savings,
    showClose = false,
    showHelp = true,
    qualifications = qualifications,
    insetPadding = insetPadding,
)
