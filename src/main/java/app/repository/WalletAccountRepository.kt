package app.repository

import app.location.EdgeMarker
import app.wallet4.AccountStatus
import com.alleria.models.api.wallet.WalletActionType

class WalletAccountRepository(
    val walletAccountManager: account.api.WalletAccountRepository,
) : EdgeMarker {

    /**
     * Delegates directly; the result comes back from walletAccountManager as is.
     */
    suspend fun getDefaultCardAccount() = walletAccountManager.getDefaultCardAccount()

    suspend fun getActivityCards(
        organizationId: String,
        accountId: String,
    ) = walletAccountManager.getActivityCards(
        organizationId = organizationId,
        accountId = accountId,
    ).map { activityCards ->
        // Cards without an action are kept; cards whose action has no type are dropped.
        activityCards
            .filter { card -> card.action.let { action -> action == null || action.type != null } }
            .filterNot {
                // An UPDATE_PLAID_LINK card cannot act without a Plaid connection id, so such
                // cards are dropped.
                it.action?.type == WalletActionType.UPDATE_PLAID_LINK && it.plaidConnectionId == null
            }
    }

    /**
     * Keeps tokens on this device that are not TERMINATED; device ids compare case-sensitively,
     * and a null deviceId never matches.
     */
    suspend fun getMatchingTokens(
        accountId: String,
        currentDeviceId: String,
    ) = walletAccountManager.getDigitalWalletTokens(
        accountId = accountId,
    ).map { digitalTokens ->
        digitalTokens.filter { token ->
            token.state != AccountStatus.TERMINATED &&
                token.deviceId?.equals(currentDeviceId, false) == true
        }
    }
}
