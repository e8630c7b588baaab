package app.garrevo.pad

import cards.ComposeDensity
import com.alleria.androidextensions.api.util.`StringOrResValue$ResValue`
import com.alleria.androidextensions.api.util.`StringOrResValue$StringValue`
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.garrevo.api.FundSourceValues

class CardExistStateUpdate(private val cardInfo: TabaPayCardInfo.CardExist): (GarreVoPadViewState) -> GarreVoPadViewState {

    /**
     * Card data replaces the fund source and clears loading in one copy, so the spinner never
     * stays up beside a shown card.
     */
    override fun invoke(viewState: GarreVoPadViewState): GarreVoPadViewState {
        val cardNetwork = cardInfo.cardNetwork
        // The network text is itself a resource value and is nested as the first argument of the
        // combined label, followed by the card mask.
        val cardNetworkText = `StringOrResValue$ResValue`(2131952502, cardNetwork)
        return viewState.copy(
            isLoading = false,
            fundSourceValues = FundSourceValues(
                fundSourceText = `StringOrResValue$ResValue`(
                    2131952503,
                    listOf(cardNetworkText, `StringOrResValue$StringValue`(cardInfo.cardMask))
                ),
                fundSourceIconRes = ComposeDensity.getCardNetworkIcon(cardNetwork, true),
                isEnabled = true
            )
        )
    }
}
