/*
 * Loads the state holder and the ATM fee at the same time within one coroutine scope. It returns
 * both as an NTuple2 once each one finishes.
 */
package app.valnodex

import app.models.NTuple2
import app.theme.CardType
import app.ui5.WalletScreens
import app.util.right
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import theme2.AppThemeProvider

internal suspend fun ValnoDexViewModel.loadValnoDexData() = coroutineScope {
    val stateJob = async { stateHolder() }
    val feeAsync = async {
        // Uber Pro cards skip the ATM fee lookup.
        if ((appConfiguration as AppThemeProvider).brand == CardType.UberProCard) Either.right(null)
        else WalletScreens.requireSuccess(atmFeeRepository.api.fetchAtmFee())
    }
    // Inside coroutineScope, if either async fails, the other is cancelled and the failure reaches
    // the caller.
    NTuple2(stateJob.await(), feeAsync.await())
}
