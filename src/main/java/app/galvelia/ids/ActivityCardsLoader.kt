/*
 * Loads the user's activity cards and decides whether the digital-wallet setup card stays in the
 * list. The location id and the wallet and device identifiers are read first, then cards are
 * fetched from the account repository, and any failure yields an empty list. The setup card is
 * kept or dropped depending on what the TapAndPay client reports for that card's token reference
 * id.
 */
package app.galvelia.ids

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.networking.api.models.Either
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.alleria.networking.api.models.failure
import kotlinx.coroutines.tasks.await
import logging.logError
import app.repository.LocationPreferencesStore as LocationRepository
import app.repository.WalletAccountRepository
import timber.log.Timber
import app.wallet4.CardType2 as CardType

class ActivityCardsLoader(
    private val galveLiaClient: TapAndPayClient,
    private val walletRepository: WalletIdentifierProvider,
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
) {
    /**
     * Example: both identifiers are present, the setup card has a token reference id, and the
     * client reports state 1, so the full list comes back; state 2 returns the list without setup
     * cards.
     */
    suspend fun getActivityCards(): List<ActivityCard> {
        val employer = locationRepository.getPreferences().locationId
        val (walletId, deviceId) = walletRepository.loadWalletIdentifiers()

        // Failures are logged, and thrown exceptions become a Failure carrying response code 905
        // that is only debug-logged, so both cases end up as an empty card list below.
        val result = try {
            walletAccountRepository.getActivityCards(deviceId, employer).also {
                when (it) {
                    is Success -> Unit
                    is Failure -> Timber.logError(it.error)
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            Either.failure(error)
        }
        val card = when (result) {
            is Success -> result.value
            is Failure -> emptyList()
        }
        // Without both identifiers no token check is attempted, so the setup card is always
        // removed.
        if (walletId.isEmpty() || deviceId.isEmpty()) {
            return card.withoutSetupCards()
        }
        // If there is no setup card, or it has no token reference id, the list is returned
        // unchanged; findDigitalWalletSetupCard returns Unit, so also hands back the same list.
        val digitalWalletTokenReferenceId =
            card.firstOrNull { it.findCardType() == CardType.DIGITAL_WALLET_SETUP }
                ?.digitalWalletToken?.tokenReferenceId
                    ?: return card.also {
                findDigitalWalletSetupCard(walletId, deviceId, it)
            }
        return try {
            val tokenStatus = galveLiaClient
                .getTokenStatus(TapAndPay.TOKEN_PROVIDER_MASTERCARD, digitalWalletTokenReferenceId)
                .await()
            // Only token state 1 keeps the setup card; any other state drops it.
            if (tokenStatus.tokenState == 1) {
                card.also {
                    findDigitalWalletSetupCard(walletId, deviceId, it)
                }
            } else {
                card.withoutSetupCards()
            }
        } catch (e: Exception) {
            // ApiException status codes 15003 and 15004 keep the setup card as state 1 does; every
            // other exception removes it.
            if (e is ApiException &&
                (e.statusCode == 15003 || e.statusCode == 15004)
            ) {
                card.also {
                    findDigitalWalletSetupCard(walletId, deviceId, it)
                }
            } else {
                card.withoutSetupCards()
            }
        }
    }

    /**
     * Keeps every card whose type is not DIGITAL_WALLET_SETUP, in the original order.
     */
    private fun List<ActivityCard>.withoutSetupCards() =
        filter { it.findCardType() != CardType.DIGITAL_WALLET_SETUP }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun findDigitalWalletSetupCard(
            walletId: String,
            deviceId: String,
            cards: List<ActivityCard>,
        ) {
            val card = cards.firstOrNull {
                it.findCardType() == CardType.DIGITAL_WALLET_SETUP
            }
        }
    }
}
