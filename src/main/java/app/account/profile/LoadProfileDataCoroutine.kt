/*
 * Starts three async requests in the receiver scope: user details fetched with the auth token, an
 * eligibility check passed through valueOrDefault with false, and wallet accounts passed through
 * requireSuccess. It then awaits each one and combines them with DateFormatting.tripleOf.
 */
package app.account.profile

import app.models.NTuple2
import app.statements.ui.DateFormatting
import app.ui5.EitherAddressMapper
import app.ui5.WalletScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs the three requests concurrently and combines their results once all have completed.
 */
suspend fun CoroutineScope.loadProfileData(viewModel: EditProfileViewModel): Any? {
    val deferredProfile = async {
        viewModel.getAndPersistUserDetails.fetchUserDetails(viewModel.authHandler.getToken())
    }
    val deferredFeeScreen = async {
        EitherAddressMapper.valueOrDefault(viewModel.authRepository.authManager.checkEligibility(), false)
    }
    val deferredFeeStats = async {
        WalletScreens.requireSuccess(viewModel.walletAccountRepository.fetchAccounts())
    }
    // All three requests are already running when the first await starts, so the total wait is set
    // by the slowest one and not by the sum.
    return DateFormatting.tripleOf(NTuple2(deferredProfile.await(), deferredFeeScreen.await()), deferredFeeStats.await())
}
