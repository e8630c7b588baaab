/*
 * Builds the card controls bottom sheet in Compose from a view state and reports user choices
 * through one action callback. CardControlsSheet decides whether a web view is used.
 * ControlsWebScaffold then stacks three parts inside a Card: the web card content or a
 * masked-number fallback, the lock switch row, and an optional payment section. Apart from the
 * switch's remembered value, nothing is stored here. Clicks go out as CardControlsAction values,
 * and the sheet redraws when the caller passes a new view state.
 */
package com.alleria.wallet.card.impl.cardcontrols

import android.webkit.WebView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import accessibility.formatForAccessibility
import assets.readErrorHtml
import designsystem.AppSwitch
import components.BodyText
import components.GooglePayButton
import components.RowIcon
import shapes.BottomSheetShape
import theme.AppColors
import theme.AppTypography
import theme.backgroundPrimary
import theme.backgroundSecondary
import theme.body
import theme.textPrimary
import ui.CardWebView
import ui.rememberFragmentWebView
import util.valueIf

val scrimColor: Color = Color(0x8A000000)

@Composable
fun CardControlsSheet(
    viewState: CardControlsBottomSheetViewState,
    fragment: CardControlsBottomSheetFragment?,
    actionHandler: (CardControlsAction) -> Unit,
) {
    // rememberFragmentWebView is evaluated as an argument before valueIf runs, so it is remembered
    // on every composition even when shouldMaskCardNumber is true. Only valueIf's result depends
    // on that flag. The result is cast to a nullable WebView, and a null value sends
    // WebViewContent to its text fallback.
    val webView = valueIf(
        !viewState.shouldMaskCardNumber,
        rememberFragmentWebView(fragment, null, null, remember<(Any?) -> Unit> { {} })
    ) as WebView?
    ControlsWebScaffold(viewState, webView, actionHandler)
}

@Composable
private fun ControlsWebScaffold(
    viewState: CardControlsBottomSheetViewState,
    webView: WebView?,
    actionHandler: (CardControlsAction) -> Unit,
) {
    Card(
        shape = BottomSheetShape,
        colors = CardDefaults.cardColors(containerColor = AppColors.backgroundPrimary),
    ) {
        // Card content is laid out as a column, so these three calls stack from top to bottom in
        // this order.
        WebViewContent(viewState, webView)
        ToggleRow(viewState, actionHandler)
        StatusContent(viewState, actionHandler)
    }
}

@Composable
private fun WebViewContent(
    viewState: CardControlsBottomSheetViewState,
    webView: WebView?,
) {
    // The let block ends with CardWebView, which returns Unit rather than null, so the elvis
    // branch runs only when webView itself is null.
    webView?.let { view ->
        val context = LocalContext.current
        // When the context has no assets, errorHtml stays null and is passed to CardWebView
        // unchanged.
        val errorHtml = context.assets?.let { readErrorHtml(it) }
        // This runs on each recomposition of this block and resets the view's own background
        // before CardWebView lays it out.
        view.setBackgroundColor(context.getColor(com.alleria.wallet.card.impl.R.color.card_controls_web_background))
        CardWebView(
            viewState.marqetaToken,
            viewState.showLoadingOverlay,
            errorHtml,
            viewState.showWebViewLoader,
            view,
            Modifier.background(AppColors.backgroundPrimary),
        )
    } ?: ErrorContent(viewState.maskedActiveCardNumber) // no web view available: show the plain text instead
}

@Composable
private fun StatusContent(
    viewState: CardControlsBottomSheetViewState,
    onAction: (CardControlsAction) -> Unit,
) {
    // Branches are checked in order, so when showGpayRow and showGpayButton are both true, only
    // the single button is shown. When neither is true, nothing is drawn below the toggle.
    when {
        viewState.showGpayRow -> {
            GooglePayButton(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp),
                onClick = { onAction(CardControlsAction.GooglePayClicked) },
            )
        }
        viewState.showGpayButton -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onAction(CardControlsAction.GooglePayRowClicked) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(2131230962),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 16.dp).size(40.dp),
                )
                Text(
                    text = stringResource(2131953541),
                    modifier = Modifier.weight(1f).padding(vertical = 16.dp).padding(start = 8.dp),
                    color = AppColors.textPrimary,
                    style = AppTypography.body,
                )
                // The trailing icon and its spoken description are chosen together from
                // isCardLocked, so each lock state gets a matching pair.
                val (iconRes, descriptionRes) = if (viewState.isCardLocked) {
                    Pair(2131231105, 2131951950)
                } else {
                    Pair(2131231019, 2131953541)
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(descriptionRes),
                    modifier = Modifier.padding(end = 32.dp),
                )
            }
        }
        else -> Unit
    }
}

@Composable
private fun ToggleRow(
    viewState: CardControlsBottomSheetViewState,
    onToggle: (CardControlsAction) -> Unit,
) {
    // The remember is keyed on isCardLocked, so this state is recreated whenever the view state's
    // lock flag changes. The switch callback below never writes it, so the switch moves only when
    // the caller sends back an updated view state.
    val isChecked = remember(viewState.isCardLocked) { mutableStateOf(viewState.isCardLocked) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RowIcon(2131231105)
        Text(
            text = stringResource(2131952649),
            modifier = Modifier.weight(1f).padding(start = 8.dp).padding(vertical = 16.dp),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        // The switch's new checked value is forwarded as LockToggled, and the parent's handler
        // decides the result.
        AppSwitch(isChecked.value, { onToggle(CardControlsAction.LockToggled(it)) })
    }
}

@Composable
private fun ErrorContent(
    message: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(40.dp).background(AppColors.backgroundSecondary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(2131231081),
                contentDescription = null,
                modifier = Modifier.padding(6.dp),
            )
        }
        Spacer(Modifier.width(16.dp))
        // The visible text stays the raw message, while the semantics modifier gives screen
        // readers the formatted string resource instead.
        val description = stringResource(2131951619, formatForAccessibility(message))
        BodyText(message, Modifier.semantics { contentDescription = description })
    }
}
