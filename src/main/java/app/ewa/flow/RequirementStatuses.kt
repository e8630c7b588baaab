package app.ewa.flow

import com.alleria.ewa.core.impl.R
import com.alleria.ewa.core.impl.coordinator.DirectDepositNotVerified
import com.alleria.ewa.core.impl.coordinator.DirectDepositVerified
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus
import com.alleria.models.api.ewa.QualificationsInfo

/**
 * The wallet and direct deposit setup statuses [info]'s requirements give: a requirement with an
 * unverified item needs its setup screen, titled and worded by that item; one whose items are all
 * verified needs none.
 */
internal fun EwaCoordinatorStateHolder.withRequirementStatuses(info: QualificationsInfo): EwaCoordinatorStateHolder {
    val walletItem = info.firstUnverifiedItem("wallet")
    val directDepositItem = info.firstUnverifiedItem("direct_deposit")
    return copy(
        walletStatus = if (walletItem == null) {
            WalletStatus.HasAccount
        } else {
            WalletStatus.NoAccount(walletItem.message, walletItem.detailedMessage, walletItem.name == "minor")
        },
        directDepositStatus = if (directDepositItem == null) {
            DirectDepositVerified
        } else {
            DirectDepositNotVerified(R.drawable.direct_deposit_mobile, directDepositItem.message, directDepositItem.detailedMessage)
        },
    )
}

private fun QualificationsInfo.firstUnverifiedItem(name: String) =
    setupRequirements.find { it.name == name }?.items?.firstOrNull { it.verified != true }
