/*
 * A TelvoZoState with fixed numeric resource ids for title, description and button. It has no
 * icon, shows the cancel button and hides help; only the requirements and insets vary.
 */
package app.telvozo

import app.confetti.AccountStatusType
import kotlinx.collections.immutable.ImmutableList

data class Qualifications(
    override val qualifications: ImmutableList<com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement>,
    override val insetPadding: AccountStatusType,
) : TelvoZoState(
    titleRes = 2131952417,
    description = 2131952416,
    rankText = null,
    buttonRes = 2131953151,
    showClose = true,
    showHelp = false,
    qualifications = qualifications,
    insetPadding = insetPadding,
)
