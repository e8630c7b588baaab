package app.auth

import app.models.ErrorInfo
import app.repository.WalletAccountRepository
import app.wallet3.WalletRepository
import app.wallet4.ParcelableModel
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.success

/**
 * Resolves the user's wallet state: an existing card account, or, when there is none, the KYC
 * status used for the no-account case.
 */
class AccountStateProvider(
    private val getCardAccountAndDisputeBalance: WalletAccountRepository,
    private val walletRepository: WalletRepository
) {

    suspend fun getAccountState(): Either<ParcelableModel, ErrorInfo> =
        when (val result = getCardAccountAndDisputeBalance.getDefaultCardAccount()) {
            is Success -> Either.success(
                AccountState.HasAccount(result.value as CardAccount)
            )
            is Failure -> {
                // a 404 means there is no card account, so fall back to the KYC status
                if (result.error.responseCode == 404) {
                    // Any other failure code skips this lookup and returns the original failure
                    // unchanged; a failed KYC fetch is returned as its own failure. No inquiry id
                    // is sent: the status asked for is the user's latest one.
                    when (val statusResult = walletRepository.getKycStatus("")) {
                        is Success -> Either.success(
                            AccountState.NoAccount(statusResult.value as KycStatus)
                        )
                        is Failure -> statusResult
                    }
                } else result
            }
        }

    /** The user's latest KYC status (no inquiry id is sent). */
    suspend fun getKycStatus() = walletRepository.getKycStatus("")
}
