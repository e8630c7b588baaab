/*
 * Reserves an account through the unauthenticated wallet manager and rebuilds the returned
 * reservation with a shortened phone number. Failures pass through unchanged.
 */
package app.repository

import com.alleria.models.api.wallet.AccountReservation
import com.alleria.networking.api.models.Either
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.wallet3.UnauthenticatedWalletRepository as UnauthenticatedWalletManager

class UnauthenticatedWalletRepository(
    private val unauthenticatedWalletManager: UnauthenticatedWalletManager
) {

    suspend fun getAccountReservation(
        accountReferenceToken: String,
        ssnLastFour: String
    ): Either<AccountReservation, ErrorInfo> {
        val result = unauthenticatedWalletManager.reserveAccount(accountReferenceToken, ssnLastFour)
        // A Failure is returned as the same object, because its type already matches the declared
        // result; only a Success is rebuilt.
        return when (result) {
            is Success -> {
                // replace removes every "+1" in the string, so "+15551234567" becomes
                // "5551234567", and a null phone stays null.
                val reservation = result.value
                // Strip the US country code from the phone number
                val accountReservation =
                    AccountReservation(
                        reservation.organizationId,
                        reservation.firstName,
                        reservation.lastName,
                        reservation.email,
                        reservation.phone?.replace("+1", "")
                    )
                Success(accountReservation)
            }
            is Failure -> result
        }
    }
}
