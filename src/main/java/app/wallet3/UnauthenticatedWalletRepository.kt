/*
 * Converts the wallet endpoints that need no signed-in user into app models. Each method calls
 * UnauthenticatedWalletService, maps a Success body with a private mapper at the end of the file,
 * and returns a Failure unchanged with its ErrorInfo.
 */
package app.wallet3

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.UnclaimedUser
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.AccountReservationRequest
import com.alleria.networking.impl.manager.wallet.model.AccountReservationResponse
import com.alleria.networking.impl.manager.wallet.model.UnclaimedUserResponse

class UnauthenticatedWalletRepository(private val unauthenticatedWalletService: UnauthenticatedWalletService) {
    suspend fun reserveAccount(accountReferenceToken: String, ssnLastFour: String): Either<AccountReservation, ErrorInfo> {
        // Both values go into the POST body, so the SSN digits are not part of the URL.
        val request = AccountReservationRequest(
            accountReferenceToken = accountReferenceToken,
            ssnLastFour = ssnLastFour
        )
        val result = unauthenticatedWalletService.postAccountReservation(request)
        // Only a Success is rebuilt; a Failure already holds ErrorInfo and is returned as the same
        // object.
        return when (result) {
            is Success -> {
                Success(result.value.toAccountReservation())
            }
            is Failure -> result
        }
    }

    suspend fun findUnclaimedUser(nameOnCard: String, last4: String, barcode: String): Either<UnclaimedUser, ErrorInfo> {
        return when (val result = unauthenticatedWalletService.getUnclaimedUser(nameOnCard, last4, barcode)) {
            is Success -> Success(result.value.toUnclaimedUser())
            is Failure -> result
        }
    }

}

/**
 * The arguments are positional, so they must follow AccountReservation's constructor order.
 */
private fun AccountReservationResponse.toAccountReservation() =
    AccountReservation(organizationId, firstName, lastName, email, phone)

private fun UnclaimedUserResponse.toUnclaimedUser() = UnclaimedUser(userToken, organizationId)
