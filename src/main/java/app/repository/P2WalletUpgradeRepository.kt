package app.repository

import app.coroutines4.P2WalletManager
import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest

class P2WalletUpgradeRepository(
    val p2WalletManager: P2WalletManager,
) {

    /**
     * Each term is sent as its name and version, in list order; an empty list sends an empty
     * request.
     */
    suspend fun upgradeAccount(terms: List<Term>) = p2WalletManager.upgradeAccount(
        upgradeAccountRequest = UpgradeAccountRequest(
            terms.map { term ->
                TermRequest(
                    id = term.name,
                    version = term.version,
                )
            },
        ),
    )
}
