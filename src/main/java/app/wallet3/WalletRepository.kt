/*
 * Turns WalletApi responses into app models for cash flow, controls and KYC data. Every getter
 * follows the same pattern: call the API, copy the Success body field by field into the model, and
 * return a Failure unchanged. updateControls is the exception and passes the API result straight
 * through.
 */
package app.wallet3

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.models.api.wallet.cashflow.CashFlowTopSpendItem
import spending.TopSpendCategory
import com.alleria.models.api.wallet.cashflow.TopSpendItem
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.impl.manager.wallet.model.WalletType

class WalletRepository(private val walletService: WalletApi) {

    suspend fun getCashFlow(accountId: String) = when (val result = walletService.getCashFlow(accountId)) {
        is Success -> Success(result.value.run {
            // A missing balance leaves dailyRemainingAverageInCents null, and a missing
            // topSpendItems leaves that list null; lists that are present are copied into new
            // ArrayLists. Cash flow counts as locked whenever the average is absent, so a null
            // balance and a balance with a null average both give isCashFlowLocked = true.
            CashFlow(
                dailyRemainingAverageInCents = balance?.dailyRemainingAverageInCents,
                topSpendItems = topSpendItems?.mapTo(ArrayList()) { cashFlowTopSpendItem ->
                    CashFlowTopSpendItem(
                        category = when (cashFlowTopSpendItem.category) {
                            // This when is an expression over a nullable WalletType, so it must
                            // stay exhaustive; adding a WalletType constant breaks compilation
                            // until that constant is mapped here.
                            null -> null
                            WalletType.MCC -> TopSpendCategory.CATEGORIES
                        },
                        items = cashFlowTopSpendItem.items.mapTo(ArrayList()) { topSpendItem ->
                            TopSpendItem(
                                rank = topSpendItem.rank,
                                categoryValue = topSpendItem.categoryValue,
                                amountInCents = topSpendItem.amountInCents
                            )
                        }
                    )
                },
                isCashFlowLocked = balance?.dailyRemainingAverageInCents == null
            )
        })
        is Failure -> result
    }

    /**
     * Passes null as the first argument to getControls. Each returned limit becomes exactly one
     * AtmLimit, and list order is kept.
     */
    suspend fun getValnoDex(accountId: String) = when (val result = walletService.getControls(null, accountId)) {
        is Success -> Success(result.value.map { atmLimitResponse ->
            AtmLimit(
                controlType = atmLimitResponse.controlType,
                type = atmLimitResponse.type,
                value = atmLimitResponse.value,
                calculated = atmLimitResponse.calculated,
                currentMax = atmLimitResponse.currentMax,
                increasedMax = atmLimitResponse.increasedMax,
                increasesLeft = atmLimitResponse.increasesLeft,
                balance = atmLimitResponse.balance,
                balanceResetTime = atmLimitResponse.balanceResetTime,
                increaseExpirationTime = atmLimitResponse.increaseExpirationTime,
            )
        })
        is Failure -> result
    }

    /**
     * accountId may be null and is forwarded as given; toKycStatus performs the conversion.
     */
    suspend fun getKycStatus(accountId: String?) = when (val result = walletService.getKycStatus(accountId)) {
        is Success -> Success(result.value.toKycStatus())
        is Failure -> result
    }

    /**
     * The call is positional, so these five arguments must keep the parameter order of
     * WalletApi.getKycUris.
     */
    suspend fun getKycUris(
        instantCardUser: Boolean,
        usingLocationLink: Boolean,
        passcodeConfirmed: Boolean,
        redirectUri: String,
        userToken: String?
    ) = when (val result = walletService.getKycUris(
        instantCardUser,
        usingLocationLink,
        passcodeConfirmed,
        redirectUri,
        userToken)
    ) {
        is Success -> Success(result.value.run {
            // Only two of the returned URIs are kept.
            KycUris(
                standardUri = standardUri,
                additionalDocumentationUri = additionalDocumentationUri
            )
        })
        is Failure -> result
    }

    /** Sets a control (such as the daily ATM withdrawal limit); success carries no body. */
    suspend fun updateControls(request: com.alleria.networking.impl.manager.wallet.model.ControlsRequest) =
        walletService.updateControls(request)
}
