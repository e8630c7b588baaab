/*
 * Works out whether a card number can be added to the wallet on this device. The provisioning
 * setting is checked first, then the account repository is asked for tokens matching the number,
 * and the TapAndPay client is queried about the first token's state. The result is
 * GoogleWalletAvailable with the account and device identifiers, or GoogleWalletUnavailable.
 */
package app.galvelia.ids

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.alleria.networking.api.models.failure
import kotlinx.coroutines.tasks.await
import logging.logError
import app.repository.WalletAccountRepository
import settings.WalletSettings
import timber.log.Timber
import walletstate.GoogleWalletAvailable
import walletstate.GoogleWalletState
import walletstate.GoogleWalletUnavailable

class GetDigitalWalletStatus(
    private val galveLiaClient: TapAndPayClient,
    private val walletRepository: WalletIdentifierProvider,
    private val appSettings: WalletSettings,
    private val walletAccountRepository: WalletAccountRepository,
) {
    suspend fun getWalletStatus(originalPan: String): GoogleWalletState {
        // With provisioning off, neither the identifiers nor the tokens are loaded.
        if (!appSettings.isProvisioningEnabled()) {
            return GoogleWalletUnavailable
        }
        val (accountIdentifier, deviceIdentifier) = walletRepository.loadWalletIdentifiers()

        // Repository failures are logged, and exceptions are wrapped as a Failure with code 905,
        // so either way the token is null below and the result is unavailable.
        val result = try {
            walletAccountRepository.getMatchingTokens(originalPan, deviceIdentifier).also {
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
        // Only the first matching token is checked; an empty list gives null.
        val token = when (result) {
            is Success -> result.value.firstOrNull()
            is Failure -> null
        }
        return token?.tokenReferenceId?.let {
            try {
                val tokenStatus = galveLiaClient
                    .getTokenStatus(TapAndPay.TOKEN_PROVIDER_MASTERCARD, it)
                    .await()
                val tokenState = tokenStatus.tokenState
                // Token states 5 and 4 make the card ineligible; any other state, such as 1 or 2,
                // leaves it eligible, and the wallet counts as available either way.
                val isEligibleForProvisionInGoogleWallet =
                    tokenState != 5 &&
                            tokenState != 4
                GoogleWalletAvailable(
                    userId = accountIdentifier,
                    deviceId = deviceIdentifier,
                    isEligibleForProvisionInGoogleWallet = isEligibleForProvisionInGoogleWallet,
                )
            } catch (ex: Exception) {
                // An ApiException still reports the wallet as available, eligible only for status
                // codes 15003 or 15004; any other exception makes it unavailable.
                if (ex is ApiException) {
                    val isEligibleForProvisionInGoogleWallet =
                        ex.statusCode == 15003 ||
                        ex.statusCode == 15004
                    GoogleWalletAvailable(
                        userId = accountIdentifier,
                        deviceId = deviceIdentifier,
                        isEligibleForProvisionInGoogleWallet = isEligibleForProvisionInGoogleWallet,
                    )
                } else {
                    GoogleWalletUnavailable
                }
            }
        } ?: GoogleWalletUnavailable
    }
}
