/*
 * Draws a savings landing screen in Compose, and also builds parser nodes for integers that may
 * carry leading space padding. SavingsScreen is the entry point. It remembers the list scroll
 * state, shows the formatted current balance at the top, adds a divider once the list has
 * scrolled, and passes the view state to LandingScrollContent, which lists a status icon and
 * SavingsDetails. User input flows back only as SavingsLandingAction values through the single
 * onAction or handleAction callback. paddedUnsignedIntParser nests nodes from fixedLengthIntParser
 * so that numbers of each length can be preceded by enough spaces to reach the padding width.
 */
package app.statements.ui

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.wallet.savings.impl.R
import com.alleria.wallet.savings.impl.landing.SavingsLandingAction
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewState
import components.ContributionItem
import components.DPBodyText
import components.DPBottomSheetHost
import components.DPButtonGroup
import components.DPCaptionText
import components.DPIcon
import components.DPLabelText
import components.DPScreen
import components.DPScrollColumn
import components.DPTitleText
import components.appClickable
import components.boxBorder
import app.text3.CurrencyFormat
import parser.FieldSetter
import parser.IntConsumer
import parser.LiteralParserOperation
import parser.NumberSpanOperation
import parser.ParserNode
import app.model.savings.SavingsTransaction
import app.model.savings.TransactionKind
import theme.ColorTokens
import theme.LocalCardType
import app.theme.LocalColorTokens
import app.theme.Typography
import theme.actionPrimary
import theme.borderInactive
import theme.chartBackground
import theme.divider
import theme.errorBG
import theme.smallText
import theme.termsColor
import theme.textPrimary
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

/**
 * Returns the modifier unchanged when scale is exactly 1. Otherwise it adds a clipping graphics
 * layer that uses scale as alpha, so a scale of 0.5 draws at half opacity rather than half size.
 */
private fun applyScale(modifier: Modifier, scale: Float): Modifier {
    return if (scale == 1f) {
        modifier
    } else {
        modifier.graphicsLayer(
            alpha = scale,
            clip = true,
        )
    }
}

@Composable
private fun ShowStatusIcon() {
    // Chooses the drawable by the ordinal of the current card type: ordinal 1 gets one drawable
    // and every other ordinal gets the other.
    val drawable = when (LocalCardType.current.ordinal) {
        1 -> 2131231151
        else -> 2131231198
    }

    DPIcon(
        drawable,
        null,
        2131952926,
        ResValue(2131952371),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
}

/**
 * Places the body text between 16dp of space above and 8dp below. SavingsScreen uses it to show
 * the formatted balance above the list.
 */
@Composable
private fun ShowMessage(message: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        DPBodyText(text = message)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun ShowLoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        DPTitleText(text = stringResource(R.string.generic_loading))
    }
}

/**
 * Puts SavingsLandingButtons in a 16dp-spaced button group with 24dp above and below, passing the
 * loading and secondary-button flags through unchanged.
 */
@Composable
private fun SavingsLandingContent(
    isLoading: Boolean,
    showSecondaryActionButton: Boolean,
    onAction: (SavingsLandingAction) -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(24.dp))
        DPButtonGroup(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            spacing = 16.dp,
        ) {
            SavingsLandingButtons(
                onAction = onAction,
                isLoading = isLoading,
                showSecondaryActionButton = showSecondaryActionButton,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Builds a two-item lazy list. Because scrollState is the same object SavingsScreen watches,
 * scrolling here is what shows its divider.
 */
@Composable
private fun LandingScrollContent(
    viewState: SavingsLandingViewState,
    scrollState: LazyListState,
    onAction: (SavingsLandingAction) -> Unit,
) {
    DPScrollColumn(
        modifier = Modifier.fillMaxSize(),
        scrollState = scrollState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item { ShowStatusIcon() }
        item {
            SavingsDetails(
                onAction = onAction,
                viewState = viewState,
            )
        }
    }
}

@Composable
private fun SavingsDetails(
    viewState: SavingsLandingViewState,
    onAction: (SavingsLandingAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The chart is drawn only when both percentageFunded and moneyIcon are non-null. It is
            // drawn first, at 92dp, so the 80dp balance circle stacked after it sits in its
            // centre.
            if (viewState.percentageFunded != null) {
                viewState.moneyIcon?.let {
                    ShowChartIcon(
                        92.dp,
                        4.dp,
                        it,
                        ColorTokens.errorBG,
                        ColorTokens.chartBackground,
                        null,
                    )
                }
            }
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(ColorTokens.divider),
                contentAlignment = Alignment.Center,
            ) {
                // clearAndSetSemantics hides this label from accessibility services.
                DPLabelText(
                    text = stringResource(R.string.balance),
                    modifier = Modifier.clearAndSetSemantics { },
                )
            }
            // A 41dp badge with a 6dp border, anchored to the bottom-end corner of the stacked
            // box, holding a 30dp circular info icon.
            if (viewState.showUnfundAmount) {
                Box(
                    modifier = Modifier
                        .size(41.dp)
                        .align(Alignment.BottomEnd)
                        .boxBorder(6.dp, ColorTokens.borderInactive, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Surface(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape),
                        color = LocalColorTokens.current.surface,
                    ) {
                        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                    }
                }
            }
        }

        // The remember has no keys, so the flag is computed from showFullBalance only on first
        // composition. Later changes to showFullBalance do not reset it.
        var isRunningAnimation by remember { mutableStateOf(!viewState.showFullBalance) }
        val currentSavingsAmount = viewState.currentSavingsAmount
        // With no previous amount the target equals the current amount, so the comparison below
        // picks textPrimary.
        var targetAmount = viewState.previousSavingsAmount ?: currentSavingsAmount
        val textColor = ColorTokens.textPrimary.toArgb()

        // Lower target (a rise to the current amount) shows as a gain, higher as a loss
        val animationColor = if (targetAmount < currentSavingsAmount) {
            // Example: a previous amount of 1000 and a current amount of 1500 takes this branch.
            ColorTokens.termsColor
        } else if (targetAmount > currentSavingsAmount) {
            ColorTokens.errorBG
        } else {
            ColorTokens.textPrimary
        }

        // Both strings are reformatted on every composition of SavingsDetails.
        val staticTargetBalanceFormatted = CurrencyFormat.format(currentSavingsAmount)
        val targetBalanceFormatted = CurrencyFormat.format(targetAmount)

        // The factory creates the TextView once in the primary colour. The update lambda reruns
        // whenever Compose state it reads, here isRunningAnimation, changes.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    setTextColor(textColor)
                }
            },
            update = { textView ->
                if (!isRunningAnimation) {
                    // On the first pass with the flag set, the view shows the previous amount in
                    // the gain or loss colour and clears the flag. That state change reruns
                    // update, which lands here to show the current amount and restore the primary
                    // colour.
                    textView.text = staticTargetBalanceFormatted
                    textView.setTextColor(textColor)
                    return@AndroidView
                }

                textView.text = targetBalanceFormatted
                textView.setTextColor(animationColor.toArgb())
                targetAmount = currentSavingsAmount
                isRunningAnimation = false
            },
        )

        val availableBalanceText = viewState.availableBalanceText
        val percentageFunded = viewState.percentageFunded
        // The spacer and row appear when either value exists. However, every text inside needs
        // percentageFunded, and the second text also needs availableBalanceText.
        if (availableBalanceText != null || percentageFunded != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // mergeDescendants makes screen readers announce the texts in the row as one element.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .semantics(mergeDescendants = true) { },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (percentageFunded != null) {
                    DPStyledText(
                        text = stringResource(id = R.string.available_text, CurrencyFormat.format(percentageFunded)),
                        color = ColorTokens.textPrimary,
                        maxLines = 1,
                        style = Typography.smallText,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                if (percentageFunded != null && availableBalanceText != null) {
                    DPStyledText(
                        text = stringResource(
                            id = R.string.savings_landing_available_balance_cta,
                            availableBalanceText,
                        ),
                        color = ColorTokens.actionPrimary,
                        maxLines = 1,
                        style = Typography.smallText,
                    )
                }
            }
        }

        // The unfunded notice uses surface-coloured caption text on an errorBG pill with 4dp
        // corners.
        if (viewState.showUnfundAmount) {
            Spacer(modifier = Modifier.height(24.dp))
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(ColorTokens.errorBG, RoundedCornerShape(4.dp)),
            ) {
                DPCaptionText(
                    text = stringResource(id = R.string.unfunded_unclaimed_description_message),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = LocalColorTokens.current.surface,
                )
            }
        }

        val autoContribution: AutoContribution? = viewState.apy
        val buttonText = if (autoContribution != null) {
            // Maps the contribution frequency by ordinal to one of four strings. Any other ordinal
            // throws NoWhenBranchMatchedException during composition.
            val frequency = when (autoContribution.frequency.ordinal) {
                0 -> stringResource(2131952399)
                1 -> stringResource(2131952402)
                2 -> stringResource(2131952401)
                3 -> stringResource(2131952400)
                else -> throw NoWhenBranchMatchedException()
            }
            // The frequency is lowercased with Locale.ROOT, so the result does not depend on the
            // device locale's casing rules.
            stringResource(
                id = R.string.portfolio_annual_note_text,
                CurrencyFormat.format(autoContribution.amount),
                frequency.lowercase(Locale.ROOT),
            )
        } else {
            // Used when viewState.apy is null.
            stringResource(R.string.add_banking_5)
        }

        // The click always sends OnGoalClicked, whichever text the button shows.
        SavingsActionButton(
            text = buttonText,
            onClick = { onAction(SavingsLandingAction.OnGoalClicked) },
            modifier = Modifier.padding(top = 24.dp),
        )
    }
}

/**
 * Centres a 32dp-tall clickable card whose 16dp corner radius is half its height, giving fully
 * rounded ends. The caller's modifier goes on the outer row, not on the card.
 */
@Composable
private fun SavingsActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Card(
            modifier = Modifier
                .height(32.dp)
                .appClickable(onClick = { onClick() }),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131100540)),
        ) {
            TextLabel(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = text,
            )
        }
    }
}

@Composable
fun SavingsScreen(
    viewState: SavingsLandingViewState,
    handleAction: (SavingsLandingAction) -> Unit,
) {
    val scrollState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel of
    // scroll offset.
    val isScrolled = remember { derivedStateOf { scrollState.firstVisibleItemScrollOffset > 0 } }
    val currentSavingsAmount = viewState.currentSavingsAmount
    // Keyed on the amount, so the balance is reformatted only when currentSavingsAmount changes.
    val formattedBalance = remember(currentSavingsAmount) { CurrencyFormat.format(currentSavingsAmount) }

    DPScreen {
        Column {
            ShowMessage(message = formattedBalance)
            if (isScrolled.value) {
                HorizontalDivider()
            }
            LandingScrollContent(
                viewState = viewState,
                scrollState = scrollState,
                onAction = handleAction,
            )
        }
    }

    // The bottom sheet host sits outside DPScreen and is driven by viewState.bottomSheet. Its
    // dismiss lambda sends DismissDialog, and its content gets the same handleAction.
    DPBottomSheetHost(
        viewState.bottomSheet,
        { SavingsBottomSheetContent(onAction = handleAction) },
        { handleAction(SavingsLandingAction.DismissDialog) },
        null,
    )
}

/**
 * Contributions wrap the formatted amount in the charged string and are marked as cash in.
 * Cash-outs show the bare formatted amount. The date is passed as the Month enum name, such as
 * MARCH, paired with the day of month.
 */
@Composable
private fun ContributionRow(
    transaction: SavingsTransaction,
) {
    val itemAmount = transaction.amountInCents
    val contributionAmountText =
        when (transaction.type) {
            TransactionKind.CONTRIBUTION -> {
                stringResource(id = R.string.charged_acc, CurrencyFormat.format(itemAmount))
            }

            TransactionKind.CASH_OUT -> {
                CurrencyFormat.format(itemAmount)
            }
        }
    val dateTime: ZonedDateTime = transaction.createdTime
    val isContribution = transaction.type == TransactionKind.CONTRIBUTION

    ContributionItem(
        iconToken = transaction.token,
        itemDescription = transaction.description,
        isCashIn = isContribution,
        showHorizontalArrow = false,
        contributionAmountText = contributionAmountText,
        modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .padding(end = 16.dp),
        date = dateTime.month.toString() to dateTime.dayOfMonth,
        onClick = { },
    )
}

/**
 * Example with minDigits 2, no maxDigits, spacePadding 4 and no minus: minLength 2, maxLength
 * Int.MAX_VALUE, paddedLength 4. The loop covers four-character inputs: four digits, a space plus
 * three digits, or two spaces plus two digits. The final branch adds unpadded numbers of five or
 * more digits.
 */
fun <Target> paddedUnsignedIntParser(
    minDigits: Int?,
    maxDigits: Int?,
    spacePadding: Int?,
    setter: FieldSetter<Target, Int>,
    name: String,
    withMinus: Boolean,
): ParserNode<Target> {
    // Lengths count the minus sign as a character. minDigits defaults to one, so withMinus with
    // minDigits 2 gives 3.
    val minLength = (minDigits ?: 1) + (if (withMinus) 1 else 0)
    // A null maxDigits leaves the length unbounded.
    val maxLength = if (maxDigits != null) {
        if (withMinus) maxDigits + 1 else maxDigits
    } else {
        Int.MAX_VALUE
    }
    val padding = spacePadding ?: 0
    // Padding only matters up to maxLength, so the padded width is the smaller of the two.
    val paddedLength = minOf(maxLength, padding)
    // When the minimum length already reaches the padded width, no spaces are ever needed, and a
    // single node covers every length from minLength to maxLength. Example: minDigits 4 with
    // spacePadding 3.
    if (minLength >= paddedLength) {
        return fixedLengthIntParser(withMinus, setter, name, minLength, maxLength)
    }

    // Each longer number length may be preceded by one more leading space
    var length = minLength
    // Starts with the shortest number, which gets the most spaces. Each loop step makes a node
    // whose children are an exact-length number and a space concatenated with the previous node,
    // so both paths consume exactly `length` characters.
    var parser = fixedLengthIntParser(withMinus, setter, name, minLength, minLength)
    while (length < paddedLength) {
        length++
        parser = ParserNode(
            emptyList(),
            listOf(
                fixedLengthIntParser(withMinus, setter, name, length, length),
                concatParsers(
                    listOf(
                        ParserNode(listOf(LiteralParserOperation(" ")), emptyList()),
                        parser,
                    ),
                ),
            ),
        )
    }

    // Padding wider than maxLength becomes a fixed run of spaces before the padded parser.
    // Example: maxDigits 3 and padding 5 require two literal spaces.
    if (padding > maxLength) {
        return concatParsers(
            listOf(
                ParserNode(listOf(LiteralParserOperation(" ".repeat(padding - maxLength))), emptyList()),
                parser,
            ),
        )
    }
    // Here the padded parser already reaches the longest allowed number.
    if (padding == maxLength) {
        return parser
    }
    // Numbers longer than the padding width, from padding + 1 up to maxLength characters, are
    // accepted without spaces alongside the padded forms.
    return ParserNode(
        emptyList(),
        listOf(
            fixedLengthIntParser(withMinus, setter, name, padding + 1, maxLength),
            parser,
        ),
    )
}

/**
 * The check throws IllegalStateException unless maxLength leaves room for at least one digit after
 * any sign. An optional "-" literal is followed by a single IntConsumer whose digit bounds exclude
 * the sign character. Example: withMinus with lengths 3 to 3 gives "-" and exactly two digits.
 */
private fun <Target> fixedLengthIntParser(
    withMinus: Boolean,
    setter: FieldSetter<Target, Int>,
    name: String,
    minLength: Int,
    maxLength: Int,
): ParserNode<Target> {
    check(maxLength >= (if (withMinus) 1 else 0) + 1)
    return ParserNode(
        buildList {
            if (withMinus) {
                add(LiteralParserOperation("-"))
            }
            add(
                NumberSpanOperation(
                    listOf(
                        IntConsumer(
                            minLength - (if (withMinus) 1 else 0),
                            maxLength - (if (withMinus) 1 else 0),
                            setter,
                            name,
                            withMinus,
                        ),
                    ),
                ),
            )
        },
        emptyList(),
    )
}
