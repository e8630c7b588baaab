/*
 * Draws the landing screen as Jetpack Compose UI: a card with an animated balance counter, a usage
 * summary with two progress rows, a "more" menu, and an error sheet. ScreenContent holds the state
 * shared by all of them, a keyed collapsing cache and a scroll state, and passes LandingViewState
 * down to each section. All user actions travel back up as AffinityEvent values through a single
 * handler. The balance counter reads the shared cache's stage and reports through a callback when
 * its count-up or count-down has finished.
 */
package com.alleria.wallet.valsavex.impl.landing

import accessibility.AccessibilityText
import android.animation.ValueAnimator
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.animation.doOnEnd
import collapsing.CollapsingContent
import collapsing.CollapsingScaffold
import app.compose.lambda.KeyedStateCache
import collapsing.rememberKeyedStateCache
import com.alleria.wallet.valsavex.impl.R
import designsystem.BodyLarge
import designsystem.BodyMedium
import designsystem.BodySmall
import designsystem.ChevronIcon
import designsystem.ErrorState
import designsystem.LabelMedium
import designsystem.ModalSheet
import designsystem.TitleLarge
import designsystem.TitleMedium
import designsystem.VisibilityToggleButton
import designsystem.rippleClickable
import app.text3.CurrencyFormat
import formatting.TextFormat
import shapes.AppShapes
import app.theme.AppTheme
import theme.backgroundSecondary
import theme.borderColor
import theme.contentInverse
import theme.contentNegative
import theme.contentPositive
import theme.contentPrimary
import theme.contentSecondary
import widgets.UsageProgressRing

/**
 * Shows the balance as a native TextView that animates from the previous amount to the new one, or
 * a loading label while there is no balance yet. The counter is also held back while a balance is
 * pending and the cache stage is below 4, unless signFirsComposeIn is set. For example, pending
 * with stage 2 shows the loading label, but the same state with signFirsComposeIn true goes
 * straight to the counter.
 */
@Composable
fun AnimatedCounter(
    state: LandingViewState,
    keyedCache: KeyedStateCache,
    hasOnlyZeroValue: Boolean,
    signFirsComposeIn: Boolean,
    insetContainerOnEvent: () -> Unit,
) {
    val animToBalance = state.isBalancePending && keyedCache.stage.value < 4 && !signFirsComposeIn
    val balance = state.balance

    if (balance != null && !animToBalance) {
        // Remembered across recompositions, so the animation starts only once for this
        // composition, and only if the state says the balance has not been animated yet.
        var isEts by remember { mutableStateOf(!state.isBalanceAnimated) }
        // With hasOnlyZeroValue set, a positive balance counts up from 0 instead of from
        // previousBalance. For example, with balance 250 the count runs 0 to 250; with balance 0
        // it keeps previousBalance.
        var previousValue = if (hasOnlyZeroValue && !signFirsComposeIn && balance > 0) 0 else state.previousBalance
        val defaultColor = AppTheme.contentPrimary.toArgb()
        // The color used during the animation shows direction: previous 500 and balance 300 gives
        // the negative color, 300 to 500 gives the positive color, and equal values give the
        // primary color.
        val leptaCounterColor =
            if (previousValue > balance) AppTheme.contentNegative
            else if (previousValue < balance) AppTheme.contentPositive
            else AppTheme.contentPrimary
        val destinationText = CurrencyFormat.format(balance)
        val sourceText = CurrencyFormat.format(previousValue)

        AndroidView(
            factory = { context ->
                TextView(context).apply { setTextColor(defaultColor) }
            },
            update = { view ->
                // Counts up or down from the previous balance once, then shows the final value.
                if (isEts) {
                    // Cleared before the animator starts, so every later update pass takes the
                    // else branch and only sets the final text.
                    isEts = false
                    view.text = sourceText
                    view.setTextColor(leptaCounterColor.toArgb())
                    ValueAnimator.ofInt(previousValue, balance).apply {
                        addUpdateListener { view.text = CurrencyFormat.format(it.animatedValue as Int) }
                        // When the count ends, the default color and exact final text come back,
                        // and the caller is told the animation is done.
                        doOnEnd {
                            previousValue = balance
                            view.setTextColor(defaultColor)
                            view.text = destinationText
                            insetContainerOnEvent()
                        }
                        start()
                    }
                } else {
                    view.text = destinationText
                }
            },
        )
    } else {
        LabelMedium(
            text = stringResource(R.string.loading),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ToggleIconButton(
    shouldDisplayBalance: Boolean,
    isToggleable: Boolean,
    onEvent: () -> Unit,
) {
    // When the balance is visible, the button offers "hide" with the hide icon, otherwise "make
    // visible" with the show icon. selected mirrors the same flag, and the button is disabled when
    // isToggleable is false.
    val (title, icon) = if (shouldDisplayBalance) R.string.ic_hide to R.drawable.ic_hide_icon else R.string.ic_make_visible to R.drawable.ic_show_icon
    VisibilityToggleButton(
        text = stringResource(title),
        iconRes = icon,
        enabled = isToggleable,
        onClick = onEvent,
        selected = shouldDisplayBalance,
    )
}

/**
 * Lays out the balance card: the image fills the width and sets the card's size, and the other
 * parts are pinned to its corners over it. The counter is pinned bottom center and moved 22dp down
 * so it sits across the card's lower edge.
 */
@Composable
fun DetailsContent(keyedCache: KeyedStateCache, state: LandingViewState, onEvent: (AffinityEvent) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ellipse_with_content_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )

        // The label and reload icon are decorative here; clearing their semantics keeps screen
        // readers from announcing them.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .clearAndSetSemantics { },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyMedium(
                text = stringResource(R.string.landing_balance),
                color = AppTheme.contentInverse.copy(alpha = 0.56f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_reload),
                contentDescription = null,
                tint = AppTheme.contentInverse,
            )
        }

        // The card number is spoken digit by digit through AccessibilityText, while the screen
        // still shows the raw number.
        val cardNumberDescription = stringResource(2131951619, AccessibilityText.forDigits(state.cardNumber))
        TitleLarge(
            text = state.cardNumber,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 24.dp)
                .semantics { contentDescription = cardNumberDescription },
            color = AppTheme.contentInverse,
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
                .clearAndSetSemantics { },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(2131231067),
                contentDescription = null,
                tint = AppTheme.contentInverse,
            )
            BodyMedium(
                text = state.cardSubtitle,
                color = AppTheme.contentInverse,
                textAlign = TextAlign.Center,
            )
        }

        // Two variants of the counter are given to the collapsing container. Both pass
        // hasOnlyZeroValue false, so both start from previousBalance. Only the first waits for a
        // pending balance and sends BalanceAnimated when it finishes; the second ignores the
        // pending state and reports nothing.
        CollapsingContent(
            keyedCache,
            2,
            {
                AnimatedCounter(
                    state = state,
                    keyedCache = keyedCache,
                    hasOnlyZeroValue = false,
                    signFirsComposeIn = false,
                    insetContainerOnEvent = { onEvent(AffinityEvent.BalanceAnimated) },
                )
            },
            {
                AnimatedCounter(
                    state = state,
                    keyedCache = keyedCache,
                    hasOnlyZeroValue = false,
                    signFirsComposeIn = true,
                    insetContainerOnEvent = {},
                )
            },
            Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 22.dp),
        )
    }
}

@Composable
fun ScreenContent(
    viewState: LandingViewState,
    actionHandler: (AffinityEvent) -> Unit,
) {
    // The cache and scroll state are created once here and shared with the scaffold, the scrolling
    // column and the card's counter, so all of them refer to the same collapse state.
    val keyedCache = rememberKeyedStateCache()
    val scrollState = rememberScrollState()
    CollapsingScaffold(keyedCache, scrollState) {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            DetailsContent(keyedCache = keyedCache, state = viewState, onEvent = actionHandler)
            UsageSummary(state = viewState)
            // The handler takes any AffinityEvent, so it also fits MenuSection, which only sends
            // MenuItemClicked values.
            MenuSection(onClick = actionHandler)
        }
    }

    // The sheet follows isSheetVisible, and dismissing it sends DismissSheet rather than hiding it
    // locally, so the view state decides whether it stays closed.
    ModalSheet(
        viewState.isSheetVisible,
        { ErrorBanner(messageResId = viewState.previousBalance, onRetry = actionHandler) },
        { actionHandler(AffinityEvent.DismissSheet) },
    )

    // Restarts whenever scrollTrigger changes to a different value; a null trigger does nothing,
    // and a non-null one expands the collapsing cache.
    LaunchedEffect(viewState.scrollTrigger) {
        if (viewState.scrollTrigger != null) {
            keyedCache.expand()
        }
    }
}

/**
 * Builds the error content for the sheet. The integer argument is formatted as a currency amount
 * inside the description, together with the retry label.
 */
@Composable
fun ErrorBanner(
    messageResId: Int,
    onRetry: (AffinityEvent) -> Unit,
) {
    val title = TextFormat.normalize(stringResource(R.string.state_shopping_error_title))
    val string = stringResource(
        R.string.state_shopping_error_description,
        CurrencyFormat.format(messageResId),
        stringResource(R.string.action_retry),
    )
    ErrorState(
        title = title,
        onClose = { onRetry(AffinityEvent.CloseError) },
        message = string,
        actions = {
            Button(onClick = { onRetry(AffinityEvent.Retry) }) {
                BodyLarge(text = stringResource(R.string.action_retry))
            }
        },
    )
}

@Composable
fun UsageRow(
    iconRes: Int,
    iconDescriptionRes: Int,
    labelRes: Int,
    valueRes: Int,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so the weight and content description set by UsageSummary
    // apply to this bordered column. Clearing semantics below hides the inner icons and texts from
    // accessibility, so the caller supplies the spoken text.
    Column(
        modifier.fillMaxWidth(1f)
            .border(1.dp, AppTheme.borderColor, AppShapes.medium)
            .clearAndSetSemantics { },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon sits in the middle of the progress ring.
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                    UsageProgressRing(iconRes, iconDescriptionRes, Modifier.size(40.dp))

                    Spacer(modifier = Modifier.width(8.dp))

                    Icon(
                        painter = painterResource(labelRes),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = AppTheme.contentPrimary,
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                BodyLarge(
                    text = stringResource(R.string.landing_usage_remaining, iconDescriptionRes),
                )
            }

            BodySmall(
                text = stringResource(valueRes),
                color = AppTheme.contentSecondary,
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun UsageSummary(state: LandingViewState) {
    Column(
        Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp),
    ) {
        TitleMedium(
            text = stringResource(R.string.landing_usage_summary),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Both rows get weight 1 with an 8dp gap, so they share the width equally whatever their
        // content.
        Row(Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
            val dimens = state.primaryUsage
            // remaining() is given both as the plural quantity and as the format argument. For
            // example, 1 picks the singular form and prints 1, and 5 picks the plural form and
            // prints 5.
            val remainingText = pluralStringResource(R.plurals.landing_usage_remaining_short, dimens.remaining(), dimens.remaining())
            UsageRow(
                dimens.limit,
                dimens.remaining(),
                2131231033,
                2131953446,
                Modifier.weight(1f).semantics { contentDescription = remainingText },
            )

            Spacer(modifier = Modifier.width(8.dp))

            val dimens2 = state.secondaryUsage
            val remainingSmsText = pluralStringResource(2131820544, dimens2.remaining(), dimens2.remaining())
            UsageRow(
                dimens2.limit,
                dimens2.remaining(),
                2131231030,
                2131951850,
                Modifier.weight(1f).semantics { contentDescription = remainingSmsText },
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        BodyMedium(
            text = stringResource(R.string.landing_usage_details_reset),
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.CenterHorizontally),
            color = AppTheme.contentSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Holds no selection state of its own: a click reports the opposite of isSelected, for example
 * true becomes onClick(false). The caller must update isSelected for the chip to change.
 */
@Composable
fun SelectableChip(label: Int, isSelected: Boolean, onClick: (Boolean) -> Unit) {
    Button(
        onClick = { onClick(!isSelected) },
        modifier = Modifier.padding(horizontal = 24.dp),
        shape = AppShapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.backgroundSecondary,
            contentColor = AppTheme.contentPrimary,
        ),
    ) {
        BodyLarge(text = stringResource(label))
    }
}

@Composable
fun MenuItem(title: String, onClick: () -> Unit) {
    // Each item is a fixed 60dp tall, fully clickable row.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(60.dp)
            .rippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the title take the free width so the chevron stays at the end. Titles
        // longer than two lines are cut off.
        BodyLarge(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            maxLines = 2,
        )

        ChevronIcon(modifier = Modifier.padding(end = 16.dp))
    }
}

/**
 * Lists two entries, and each sends its own MenuItemClicked subtype through onClick.
 */
@Composable
fun MenuSection(
    onClick: (AffinityEvent.MenuItemClicked) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        TitleMedium(
            text = stringResource(R.string.widget_menu_more),
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        MenuItem(
            title = stringResource(R.string.widget_menu_more_activities),
            onClick = { onClick(AffinityEvent.MenuItemClicked.ShowActivityHistory) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        MenuItem(
            title = stringResource(R.string.widget_menu_more_faq),
            onClick = { onClick(AffinityEvent.MenuItemClicked.AutoevalInfoFaqMobile) },
        )
    }
}
