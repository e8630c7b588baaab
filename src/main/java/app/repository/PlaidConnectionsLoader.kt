/*
 * Fetches Plaid connections and keeps only those that can be shown for ACH use. A connection that
 * needs reauthentication and has no accounts is kept unchanged. Any other connection is rebuilt
 * with just its ACH-ready accounts, or dropped if none are ready. A fetch failure is returned as
 * is.
 */
package app.repository

import app.models.ErrorInfo
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import plaid.PlaidLinkManager

class PlaidConnectionsLoader constructor(val plaidLinkManager: PlaidLinkManager) {

    suspend fun loadPlaidConnections(): Either<List<PlaidConnection>, ErrorInfo> {
        return when (val result = plaidLinkManager.fetchConnections()) {
            is Success -> Success(
                result.value.flatMap { connection ->
                    if (connection.needsReauthentication() && connection.accounts.isEmpty()) {
                        // Kept so a connection needing reauthentication still appears even though
                        // it has no accounts to filter.
                        listOf(connection)
                    } else {
                        // A connection that needs reauthentication but still has accounts also
                        // goes through this filter.
                        val eligibleAccounts = connection.accounts.filter { account -> account.isReadyForAch() }
                        if (eligibleAccounts.isNotEmpty()) {
                            // The copy keeps the id, name, error code and logo name but carries
                            // only the ready accounts; for example, three accounts with one ready
                            // yield a connection holding that one.
                            listOf(
                                PlaidConnection(
                                    id = connection.id,
                                    name = connection.name,
                                    errorCode = connection.errorCode,
                                    accounts = eligibleAccounts,
                                    logoFileName = connection.logoFileName
                                )
                            )
                        } else {
                            // A connection with no ACH-ready accounts is left out of the result
                            // entirely.
                            emptyList()
                        }
                    }
                }
            )
            is Failure -> result
        }
    }

}
