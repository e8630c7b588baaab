package app.coroutines4

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The P2 wallet calls (user-scoped: the JWT is sent). */
interface P2WalletService {
    /** Upgrades the account to a personal wallet once the listed terms are accepted. */
    @POST("p2/account/upgrade")
    suspend fun upgradeAccount(@Body upgradeAccountRequest: UpgradeAccountRequest): Either<Unit, ErrorInfo>
}
