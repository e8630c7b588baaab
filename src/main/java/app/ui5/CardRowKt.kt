/*
 * Builds two Compose pieces: a general list row with a leading icon slot, a text column and a
 * trailing slot, and a wallet toolbar row showing a card logo and the card's masked number.
 * IconTextRow only fills weightedRow's column with a body line and an optional caption, so all
 * layout and click handling sit in weightedRow. cardControls reads WalletToolbarRowViewState and
 * the ambient LocalCardType, and reports taps on the number as
 * WalletToolbarAction.CardSelectorClicked. Its readOnly flag removes that tap, hides the selector
 * icon and shows an overline label instead.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.CardType
import app.theme.LocalCardType
import app.theme.logoTint
import app.theme.toolbarBackground
import app.ui.appbar.AppBarHeight as ToolbarHeight
import app.ui.dispatch.WalletToolbarAction
import app.ui.dispatch.WalletToolbarRowViewState
import app.ui.image.RemoteImage

const val NONE = 0

/**
 * Passing null for onClick gives a row that does not respond to taps. The caption line is added
 * only when subtitle is non-null.
 */
@Composable
fun IconTextRow(
    icon: @Composable BoxScope.() -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    iconSize: Dp = 40.dp,
    subtitle: String? = null,
    trailing: @Composable RowScope.() -> Unit = {},
    onClick: (() -> Unit)?,
) {
    weightedRow(
        icon = icon,
        iconSize = iconSize,
        content = {
            BodyText(text)
            if (subtitle != null) {
                CaptionText(subtitle)
            }
        },
        trailing = trailing,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Lays out a 16dp leading gap, an iconSize box with the icon centred in it, a column with 16dp
 * side padding, and then the trailing slot. The row is at least 54dp tall and fills the width it
 * is given.
 */
@Composable
fun weightedRow(
    icon: @Composable BoxScope.() -> Unit,
    iconSize: Dp,
    content: @Composable ColumnScope.() -> Unit,
    trailing: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    // With no click handler no clickable modifier is added, so the row has no tap handling at all
    // rather than an empty callback.
    val clickModifier = if (onClick == null) {
        null
    } else {
        Modifier.appClickable(onClick = { onClick() })
    }
    // The click modifier is chained after fillMaxWidth and heightIn, so the tap area covers the
    // full width and the 54dp minimum height.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 54.dp).then(clickModifier ?: Modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(16.dp))
        Box(modifier = Modifier.size(iconSize), contentAlignment = Alignment.Center) {
            icon()
        }
        // weight(1f) makes the text column take all width left over after the icon and trailing
        // content, which pushes trailing to the end edge.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
        trailing()
    }
}

/**
 * Produces the toolbar row: a weighted logo box on the start side and, when a masked number
 * exists, a right-aligned number column. readOnly controls whether that column can be tapped.
 */
@Composable
fun cardControls(
    readOnly: Boolean,
    state: WalletToolbarRowViewState,
    actionHandler: (WalletToolbarAction) -> Unit,
) {
    // The background comes before statusBarsPadding, so the toolbar colour also fills the status
    // bar inset. The ToolbarHeight minimum applies to the content below that inset.
    Row(
        modifier = Modifier
            .background(AppTheme.toolbarBackground, RectangleShape)
            .statusBarsPadding()
            .fillMaxWidth()
            .heightIn(min = ToolbarHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the logo box fill whatever width the number column leaves, and it stays
        // in place even when no logo is drawn.
        Box(
            modifier = Modifier.height(28.dp).padding(start = 16.dp).weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            val logoUrl = state.coBrandLogoUrl
            if (logoUrl != null) {
                // Pro cards get their logo tinted with the theme colour
                val colorFilter = if (LocalCardType.current == CardType.UberProCard) {
                    ColorFilter.tint(AppTheme.logoTint, BlendMode.SrcIn)
                } else {
                    null
                }
                // When colorFilter is null the remote logo is drawn with its own colours.
                RemoteImage(logoUrl, Modifier.fillMaxSize(), colorFilter)
            }
        }
        val lastFour = state.maskedAccountNumber
        // If maskedAccountNumber is null the whole number column is left out, and the logo box
        // then takes the full row.
        if (lastFour != null) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The clickable modifier is always built, but it is attached only when readOnly is
                // false.
                val clickModifier = Modifier.appClickable(
                    onClick = { actionHandler(WalletToolbarAction.CardSelectorClicked) },
                )
                Row(
                    modifier = Modifier.heightIn(min = 44.dp).then(if (readOnly) Modifier else clickModifier),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The screen reader label joins two strings and passes the digits through
                    // spellOutDigits, for example "1234" becomes "1 2 3 4". This makes the number
                    // read digit by digit instead of as one value.
                    val description = stringResource(2131951666) + " " +
                        stringResource(2131951616, spellOutDigits(lastFour))
                    // The visible text is a separate formatted string with surrounding whitespace
                    // trimmed. Its semantics contentDescription replaces it for accessibility.
                    LabelText(
                        text = stringResource(2131951689, lastFour).trim(),
                        modifier = Modifier.semantics { contentDescription = description },
                        textAlign = TextAlign.End,
                    )
                    if (!readOnly) {
                        // The selector icon drawable depends on the card type, using the same
                        // check as the logo tint above.
                        val iconRes = if (LocalCardType.current == CardType.UberProCard) 2131230964 else 2131231134
                        // Color.Unspecified leaves the drawable's own colours untinted.
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = stringResource(2131952577),
                            modifier = Modifier.padding(start = 12.dp).height(13.dp),
                            tint = Color.Unspecified,
                        )
                    }
                }
                // In read-only mode an uppercased overline label appears under the number in place
                // of the selector icon.
                if (readOnly) {
                    OverlineText(stringResource(2131952050).uppercase())
                }
            }
        }
    }
}

/** The digits of [digits] one by one, separated by spaces ("1234" -> "1 2 3 4"), for screen readers. */
private fun spellOutDigits(digits: String): String = digits.toList().joinToString(" ")
