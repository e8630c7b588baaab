package plaid

import android.content.Context
import app.models.ErrorInfo
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map

/** The user's Plaid-linked banks, as the app's models (each bank's logo saved to a file). */
class PlaidLinkManager(
    val plaidService: PlaidService,
    private val context: Context,
) {
    suspend fun fetchConnections(): Either<List<PlaidConnection>, ErrorInfo> =
        plaidService.getConnections().map { connections -> connections.map { it.toPlaidConnection(context) } }

    /** Unlinks the bank [connectionId]. */
    suspend fun removeConnection(connectionId: Long): Either<Unit, ErrorInfo> = plaidService.removeConnection(connectionId)
}
