package app.valsavex.navigation

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder

// Stores the account in the EBT cash coordinator state.
internal fun ValsaVexAccountStateUpdater(account: EbtCardAccount) = {
    valsaVexCoordinatorStateHolder: ValsaVexCoordinatorStateHolder,
    ->
    valsaVexCoordinatorStateHolder.copy(ebtCardAccount = account)
}

// Stores the account in the wallet coordinator state.
internal fun EbtAccountStateUpdater(account: EbtCardAccount) = {
    walletCoordinatorStateHolder: WalletCoordinatorStateHolder,
    ->
    walletCoordinatorStateHolder.copy(ebtCardAccount = account)
}
