/*
 * Turns an existing saved card into the pad's ready state: it clears the loading flag and fills
 * the fund source with a label, icon and enabled flag, leaving every other field as it was through
 * copy. The label nests one formatted resource inside another so the card network and mask are
 * combined when the text is resolved.
 */
package app.garrevo.pad

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.garrevo.impl.R
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.garrevo.api.FundSourceValues

class CardExistStateUpdate(private val cardInfo: TabaPayCardInfo.CardExist): (GarreVoPadViewState) -> GarreVoPadViewState {

    override fun invoke(viewState: GarreVoPadViewState): GarreVoPadViewState {
        val cardNetwork = cardInfo.cardNetwork
        // The network name is wrapped in its own format first, and that result becomes the first
        // argument of the outer fund source format, followed by the mask.
        val cardNetworkText = StringOrResValue.ResValue(
            R.string.garrevo_card_network_format,
            listOf(StringOrResValue.StringValue(cardNetwork))
        )
        return viewState.copy(
            isLoading = false,
            fundSourceValues = FundSourceValues(
                fundSourceText = StringOrResValue.ResValue(
                    R.string.garrevo_fund_source_card_format,
                    listOf(cardNetworkText, StringOrResValue.StringValue(cardInfo.cardMask))
                ),
                fundSourceIconRes = cardNetworkIcon(cardNetwork),
                isEnabled = true
            )
        )
    }
}

/** The card network's logo: Visa's or Mastercard's, the plain card icon for any other network. */
private fun cardNetworkIcon(cardNetwork: String): Int = when (cardNetwork.uppercase()) {
    "VISA" -> R.drawable.ic_visa_logo
    "MASTERCARD" -> R.drawable.ic_mastercard_debit
    else -> R.drawable.credit_card
}
