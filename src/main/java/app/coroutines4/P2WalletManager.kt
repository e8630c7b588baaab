package app.coroutines4

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest

/** The P2 wallet manager: the account upgrade call. */
class P2WalletManager(val p2WalletService: P2WalletService) {
    suspend fun upgradeAccount(upgradeAccountRequest: UpgradeAccountRequest): Either<Unit, ErrorInfo> =
        p2WalletService.upgradeAccount(upgradeAccountRequest)
}
