package plaid.link

import android.content.Context
import app.models.ErrorInfo
import app.plaid.models.PlaidCreateConnectionObject
import app.plaid.models.PlaidLinkTokenInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequestMapper
import com.alleria.networking.impl.manager.plaid.model.PlaidLinkTokenRequest
import plaid.PlaidLinkManager

/**
 * The Plaid Link steps of linking a bank: a link token to open Link with, then the bank Link
 * reported, stored as a new connection or as a re-linked one.
 */
class PlaidLinkRepository(
    val plaidLinkManager: PlaidLinkManager,
    private val context: Context,
) {
    /**
     * A Link token for [products]; a null [connectionId] asks for a token for a new bank. The
     * redirect URI is not part of the backend's request, Link reads it from the app's manifest.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun createLinkToken(
        products: List<String>,
        clientName: String,
        redirectUri: String,
        connectionId: Long?,
    ): Either<PlaidLinkTokenInfo, ErrorInfo> =
        plaidLinkManager.plaidService.createLinkToken(
            PlaidLinkTokenRequest(
                products = products,
                androidPackageName = context.packageName,
                clientName = clientName,
                connectionId = connectionId,
            )
        ).map { PlaidLinkTokenInfo(it.requestId, it.linkToken) }

    /** Stores the bank Link just linked; the answer's connection may be null (still pending). */
    suspend fun createConnection(request: PlaidCreateConnectionObject): Either<PlaidConnection?, ErrorInfo> =
        plaidLinkManager.plaidService.createConnection(request.toRequest())
            .map { it.connection?.toPlaidConnection(context) }

    /** Stores a re-linked bank; the answer's connection may be null. */
    suspend fun updateConnection(request: PlaidCreateConnectionObject): Either<PlaidConnection?, ErrorInfo> =
        plaidLinkManager.plaidService.updateConnection(request.toRequest())
            .map { it.connection?.toPlaidConnection(context) }

    @Suppress("UNCHECKED_CAST")
    private fun PlaidCreateConnectionObject.toRequest() = PlaidConnectionRequestMapper.buildConnectionRequest(
        linkSessionId,
        plaidPublicToken,
        institution,
        ArrayList(accounts as List<PlaidAccount>),
        mfaToken,
        notificationType,
    )
}
