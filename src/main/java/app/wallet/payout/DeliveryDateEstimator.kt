package app.wallet.payout

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.networking.api.models.Either
import app.repository.WalletAccountRepository
import com.alleria.networking.api.models.failure
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError as UnexpectedError
import app.logging.logError
import app.models.ErrorInfo
import timber.log.Timber

class DeliveryDateEstimator @Inject constructor(
    private val walletAccountRepository: WalletAccountRepository,
) {
    /**
     * Returns the delivery date text, or null when shipping info fails or no unactivated physical
     * card exists.
     */
    suspend fun estimateDeliveryDate(cardWallet: CardAccount): String? {
        // Failures are logged; unexpected exceptions are reported as error 905
        val shippingInfo: Either<ShippingInfo, ErrorInfo> = try {
            walletAccountRepository.getShippingInfo().also { result ->
                if (result is Failure) {
                    Timber.logError(result.error)
                }
            }
        } catch (e: Exception) {
            // Exceptions become a failure with code 905 so the when below only has to handle
            // Success or Failure.
            val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            Either.failure(error)
        }

        return when (shippingInfo) {
            is Success -> {
                // We need a physical card available to estimate delivery date
                val physicalCard = cardWallet.cards.firstOrNull {
                    // Only an unactivated physical card counts; the first match in list order is
                    // used.
                    it.cardState == CardState.UNACTIVATED && it.isPhysical
                }

                // A card without a creation time gives no estimate rather than guessing a start
                // date.
                val createdTime = physicalCard?.createdTime?.toLocalDate() ?: return null

                // Delivery is the card's creation date plus the last day of the first card's
                // shipping range, e.g. created on the 1st with 7 days gives the 8th.
                val estimatedDeliveryTime = createdTime.plusDays(shippingInfo.value.initial.shippingTimeBusinessDayRange.end.toLong())

                // Output looks like "Mon, Jan 8, 2024"; the pattern uses the default locale for
                // day and month names.
                val formatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
                estimatedDeliveryTime.format(formatter)
            }
            is Failure -> null
        }
    }
}
