package resources

import com.google.android.gms.tapandpay.TapAndPayClient
import kotlinx.coroutines.tasks.await

/** A card already in the phone's wallet: its wallet token id and card network (TapAndPay.CARD_NETWORK_*). */
data class WalletCard(
    val tokenId: String,
    val network: Int,
)

/** Reads the cards the phone's wallet (Google Wallet) already holds. */
class WalletResourcesLoader(private val galveLiaClient: TapAndPayClient) {
    /** The wallet's cards; no wallet, or a failed read, gives none. */
    suspend fun load(): List<WalletCard> =
        try {
            galveLiaClient.listTokens().await().map { WalletCard(it.issuerTokenId, it.network) }
        } catch (e: Exception) {
            emptyList()
        }
}
