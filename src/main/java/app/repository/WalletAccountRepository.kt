package app.repository

import app.location.EdgeMarker
import app.wallet4.AccountStatus
import com.alleria.models.api.wallet.ActionType
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.networking.api.models.map
import com.alleria.networking.api.models.Either
import com.alleria.models.api.wallet.ShippingInfo
import app.models.ErrorInfo

class WalletAccountRepository(
    val walletAccountManager: account.api.WalletAccountRepository,
) : EdgeMarker {

    /**
     * Delegates directly; the result comes back from walletAccountManager as is.
     */
    suspend fun getDefaultCardAccount() = walletAccountManager.getDefaultCardAccount()

    @Suppress("UNCHECKED_CAST")
    suspend fun getActivityCards(
        walletAccountId: String,
        cardToken: String,
    ) = walletAccountManager.getActivityCards(
        walletAccountId = walletAccountId,
        cardToken = cardToken,
    ).map { activityCards ->
        // Cards without an action are kept; cards whose action has no type are dropped.
        (activityCards as List<ActivityCard>)
            .filter { card -> card.action.let { action -> action == null || action.type != null } }
            .filterNot {
                // An UPDATE_PLAID_LINK card cannot act without a Plaid connection id, so such
                // cards are dropped.
                it.action?.type == ActionType.UPDATE_PLAID_LINK && it.plaidConnectionId == null
            }
    }

    /**
     * Keeps tokens on this device that are not TERMINATED; device ids compare case-sensitively,
     * and a null deviceId never matches.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMatchingTokens(
        accountId: String,
        currentDeviceId: String,
    ) = walletAccountManager.getDigitalWalletTokens(
        cardToken = accountId,
    ).map { digitalTokens ->
        (digitalTokens as List<DigitalWalletToken>).filter { token ->
            token.cardState != AccountStatus.TERMINATED &&
                token.deviceId?.equals(currentDeviceId, false) == true
        }
    }

    /** Shipping times of a first card and of a replacement. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getShippingInfo() = walletAccountManager.getShippingInfo() as Either<ShippingInfo, ErrorInfo>

    /** A new card with a new number, the old one ended (lost, stolen, unauthorized transactions). */
    suspend fun reorderCard(cardId: String) = walletAccountManager.terminateAndCreateNewCard(cardId)

    /** A new card with the same number (damaged, expiring). */
    suspend fun replaceCard(cardId: String) = walletAccountManager.reissueCard(cardId)

    /** Orders the personalized physical card for an account that has only a digital or instant one. */
    suspend fun upgradeToPersonalizedCard() = walletAccountManager.createCard()

    /** Locks ([locked] true) or unlocks the card [cardId]. */
    suspend fun updateCardLock(cardId: String, locked: Boolean) =
        if (locked) walletAccountManager.freezeCard(cardId) else walletAccountManager.unfreezeCard(cardId)

    /**
     * Moves money out of the wallet: to the linked debit card (DISBURSE_CARD_TRANSFER) or to the
     * bank account [achFundingSourceId] (DISBURSE_BANK_TRANSFER).
     */
    suspend fun withdraw(
        transferType: com.alleria.models.api.wallet.TransferType,
        amountInCents: Int,
        locationId: String?,
        achFundingSourceId: Long?,
    ) = when (transferType) {
        com.alleria.models.api.wallet.TransferType.DISBURSE_CARD_TRANSFER ->
            walletAccountManager.disburseCardTransfer(amountInCents, locationId)
        com.alleria.models.api.wallet.TransferType.DISBURSE_BANK_TRANSFER ->
            walletAccountManager.disburseBankTransfer(amountInCents, achFundingSourceId)
    }
}
