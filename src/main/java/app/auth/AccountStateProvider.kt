package app.auth

import app.location.NodeMarker
import app.models.ErrorInfo
import app.models.Failure
import app.models.Success
import app.ui5.fetchKycStatus
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either

/**
 * Resolves the user's wallet state: an existing card account, or, when there is none, the KYC
 * status used for the no-account case.
 */
class AccountStateProvider(
    private val getCardAccountAndDisputeBalance: GetCardAccountAndDisputeBalance,
    private val walletRepository: NodeMarker
) {

    suspend fun getAccountState(): Either<Any> =
        when (val result = getCardAccountAndDisputeBalance()) {
            is Success -> Either.success(
                AccountState.HasAccount(result.value as CardAccount)
            )
            is Failure -> {
                // a 404 means there is no card account, so fall back to the KYC status
                if ((result.value as ErrorInfo).responseCode == 404) {
                    // Any other failure code skips this lookup and returns the original failure
                    // unchanged; a failed KYC fetch is returned as its own failure.
                    when (val statusResult = fetchKycStatus(walletRepository)) {
                        is Success -> Either.success(
                            AccountState.NoAccount(statusResult.value as KycStatus)
                        )
                        is Failure -> statusResult
                    }
                } else result
            }
        }
}
