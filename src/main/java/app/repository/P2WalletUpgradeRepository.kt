/*
 * Backs the wallet upgrade flow. KYC status reads go through the wallet repository, and the
 * upgrade itself goes through the P2 wallet manager.
 */
package app.repository

import app.coroutines4.P2WalletManager
import app.models.ErrorInfo
import app.wallet3.WalletRepository
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.api.models.Either
import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest

class P2WalletUpgradeRepository(
    val p2WalletManager: P2WalletManager,
    val walletManager: WalletRepository,
) {

    /** The user's KYC status; [inquiryId] null asks for the latest inquiry (the upgrade flow). */
    suspend fun fetchKycStatus(inquiryId: String?): Either<KycStatus, ErrorInfo> = walletManager.getKycStatus(inquiryId)

    /**
     * Each accepted term becomes a TermRequest whose id is the term's name. For example, terms a
     * v1 and b v2 send ids a and b with those versions.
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
