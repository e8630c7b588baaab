/*
 * Shows the reason picker for reordering a card and turns the user's choice into a fragment
 * output. ScreenContent builds its texts from resources and passes the shared options list to
 * ReasonPicker. It picks a formatted title when the theme's brand is the card type checked here. A
 * tap on continue arrives in onContinue as a position in that list, which is mapped to a
 * ReissueReason. Close, back and system back each send their own output instead of navigating from
 * here.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason

import androidx.compose.runtime.Composable
import app.theme.CardType
import theme2.AppThemeProvider
import com.alleria.wallet.card.impl.R
import com.alleria.wallet.card.impl.shared.ReasonPicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.plus
import utils.ifTrue
import app.wallet4.ReissueReason

@AndroidEntryPoint
internal class CardReorderReasonFragment : Hilt_CardReorderReasonFragment<CardReorderReasonInput, CardReorderReasonOutput>(CARD_REORDER_REASON_KEY) {

    @Composable
    override fun ScreenContent() {
        // The `as` cast throws ClassCastException if the configuration is not an AppThemeProvider.
        val appTheme = appConfiguration as AppThemeProvider

        val title = if (appTheme.brand == CardType.UberProCard) {
            val brandText = getString(R.string.account_wallet_business_card_title)
            getString(R.string.account_reissue_title_var, brandText)
        } else {
            getString(R.string.account_reissue_title)
        }
        val subtitle = getString(R.string.account_reissue_card_reason_subtitle)
        val pageDescription = getString(R.string.account_reissue_card_reason_disclaimer)

        ReasonPicker(
            title = subtitle,
            subtitle = pageDescription,
            options = options,
            onClose = { sendOutput(CardReorderReasonOutput.CloseClicked) },
            onContinue = ::onContinue,
            dialogTitle = title,
            // The back action is only offered when the input asks for it
            onBack = ifTrue(input.showBack) { sendOutput(CardReorderReasonOutput.BackClicked) },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(CardReorderReasonOutput.BackClicked)
    }

    /**
     * Positions follow the order of options, so selection 2 becomes DAMAGED and sends
     * Continue(DAMAGED). A position with no constant, such as 4 or -1, maps to null and nothing is
     * sent.
     */
    fun onContinue(selection: Int) {
        when (selection) {
            LOST_INDEX -> ReissueReason.LOST
            STOLEN_INDEX -> ReissueReason.STOLEN
            DAMAGED_INDEX -> ReissueReason.DAMAGED
            UNAUTHORIZED_TRANSACTIONS_INDEX -> ReissueReason.UNAUTHORIZED_TRANSACTIONS
            else -> null
        }?.let {
            sendOutput(CardReorderReasonOutput.Continue(it))
        }
    }

    companion object {

        const val CARD_REORDER_REASON_KEY = "card_reorder_reason_key"

        /**
         * These positions must stay aligned with the entries of options below; reordering one
         * without the other sends the wrong reason.
         */
        private const val LOST_INDEX = 0
        private const val STOLEN_INDEX = 1
        private const val DAMAGED_INDEX = 2
        private const val UNAUTHORIZED_TRANSACTIONS_INDEX = 3

        // Title string and icon for each reason, in index order
        private val options: ImmutableList<Pair<Int, Int>> = persistentListOf<Pair<Int, Int>>() + listOf(
            R.string.account_reissue_reason_lost_title to R.drawable.ic_lost,
            R.string.account_reissue_reason_stolen_title to R.drawable.ic_stolen,
            R.string.account_reissue_reason_damaged_title to R.drawable.ic_damaged,
            R.string.account_reissue_reason_changes_title to R.drawable.ic_changes,
        )
    }
}
