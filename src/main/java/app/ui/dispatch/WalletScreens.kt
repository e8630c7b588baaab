/*
 * Draws wallet composables: activity cards, account card rows, an empty-state message and the
 * container that hosts the wallet card row. None of these functions keeps any state. User actions
 * go out through the onAction, onClick and actionHandler callbacks. The inner content comes from
 * ActivityCardRow, AccountCardContent and walletCardsRowContent, which get the flags computed
 * here.
 */
package app.ui.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui5.BodyText
import app.design.components.HeadlineText
import app.design.components.borderStroke
import app.design.text.StyledText
import androidx.compose.ui.res.stringResource as stringRes
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.shape.AppShapes
import app.wallet.ActivityCardType
import app.wallet.CardType
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CardAccount

/**
 * Internal, so other files in the module can use it; here it is the container color for accounts
 * pending closure.
 */
internal val accentColor = Color(0xFF353535)

@Composable
private fun activityCard(
    card: ActivityCard,
    onAction: (Event) -> Unit,
    modifier: Modifier,
) {
    // Computed once and passed to ActivityCardRow, so the row can pick its layout for the
    // digital-wallet-setup type.
    val isDigitalWalletSetup = card.findCardType() == ActivityCardType.DIGITAL_WALLET_SETUP
    Card(
        modifier = modifier.height(136.dp),
        shape = AppShapes.card,
        colors = CardDefaults.cardColors(containerColor = AppTheme.currentError),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        border = borderStroke(1, AppTheme.currentOutline),
    ) {
        ActivityCardRow(isDigitalWalletSetup, card, onAction)
    }
}

@Composable
private fun cardTitleAndSubtitle(
    card: ActivityCard,
    title: String,
    subtitle: String,
    textColor: Color,
    isPending: Boolean,
) {
    Column {
        // The numeric argument depends on card.detail. The title gets 2 and the subtitle 3 when
        // detail is null, and 1 and 2 when it is present.
        StyledText(
            title,
            textColor,
            Modifier.layoutId("title"),
            if (card.detail == null) 2 else 1,
            TextAlign.Start,
            AppTypography.cardTitle,
        )
        Spacer(Modifier.height(4.dp))
        StyledText(
            subtitle,
            textColor,
            Modifier.layoutId("subtitle"),
            if (card.detail != null) 2 else 3,
            TextAlign.Start,
            AppTypography.cardSubtitle,
        )
        // Adds a 4.dp gap below the subtitle only for pending cards.
        if (isPending) {
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
private fun emptyState() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both texts come from fixed numeric resource ids, centered in a full-width column with
        // 48.dp vertical padding.
        HeadlineText(stringRes(2131951759))
        BodyText(stringRes(2131953590), textAlign = TextAlign.Center)
    }
}

@Composable
private fun accountCardRow(
    account: CardAccount,
    selected: Boolean,
    onClick: (CardAccount) -> Unit,
    showDetails: Boolean,
    modifier: Modifier,
) {
    // When no usable card exists, fromValue receives null.
    val cardType = CardType.fromValue(account.findUsableCard()?.cardProductString)
    val card = account.findUsableCard()
    // Cards without a physical counterpart: missing, instant or virtual products
    val isVirtual = card == null ||
        cardType == CardType.INSTANT ||
        cardType == CardType.INSTANT_1099 ||
        card.cardProductString.endsWith("_Virtual", ignoreCase = true)
    val containerColor = if (account.isPendingClosure()) accentColor else Color.LightGray
    // The padding comes before fillMaxWidth, so the card is as wide as the parent minus 56.dp,
    // with only the top corners rounded.
    Card(
        modifier = modifier.padding(horizontal = 28.dp).fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp),
    ) {
        AccountCardContent(isVirtual, account, showDetails, onClick, selected)
    }
}

@Composable
internal fun cashFlowRows(
    enabled: Boolean,
    state: WalletCardsRowViewState?,
    actionHandler: (Event) -> Unit,
) {
    // The background comes before the padding, so the 12.dp top gap also shows the surface color.
    ConstraintLayout(
        modifier = Modifier
            .background(AppTheme.currentSurface)
            .fillMaxWidth()
            .padding(top = 12.dp),
    ) {
        // The state may be null and is passed on unchanged, together with the handler and the
        // enabled flag.
        walletCardsRowContent(state, actionHandler, enabled)
    }
}
