/*
 * Builds the arguments for the paycard account-type screen: a title, an upgrade call-to-action and
 * an item list mapped from three fixed steps. A fourth, completion step is added only when the
 * upgrade status is EligibleForUpgrade.
 */
package com.alleria.account.core.impl.main

import com.alleria.account.core.impl.R
import com.alleria.models.api.wallet.kyc.KycStatus.UpgradeStatus.EligibleForUpgrade
import common.AuthResult
import kotlinx.parcelize.Parcelize
import app.ui5.ListItemMapper
import app.state3.StateParcelable

@Parcelize
internal data class `AccountTypeDetails$Paycard`(
    val upgradeStatus: StateParcelable?
) : AccountMainArguments(
    R.string.str_account_type_paycard_title,
    R.string.str_account_type_upgrade_cta,
    ListItemMapper.toItemList(steps(upgradeStatus)),
) {

    /**
     * Names the class Paycard and prints only upgradeStatus.
     */
    override fun toString(): String = "Paycard(upgradeStatus=$upgradeStatus)"

    private companion object {
        /**
         * Sits in the companion because it runs while the superclass constructor arguments are
         * built, before any instance exists.
         */
        private fun steps(upgradeStatus: StateParcelable?): ArrayList<AuthResult> =
            arrayListOf(
                AuthResult(R.string.str_account_type_paycard_step_1, null),
                AuthResult(R.string.str_account_type_paycard_step_2, null),
                AuthResult(R.string.str_account_type_paycard_step_3, null),
            ).apply {
                // Any other status, null included, leaves the list at the three base steps.
                when (upgradeStatus) {
                    is EligibleForUpgrade -> add(
                        AuthResult(
                            heading = R.string.str_account_type_upgrade_complete_title,
                            description = R.string.str_account_type_paycard_step_complete
                        )
                    )
                    else -> Unit
                }
            }
    }
}
