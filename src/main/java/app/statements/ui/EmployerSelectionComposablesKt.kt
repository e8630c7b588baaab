/*
 * Builds the Compose screens for picking an employer: two selectable card rows, one for adding an
 * employer and one for the current employer, both styled by EmployerRow; an empty-state column;
 * and a page that hosts a WebView inside a bottom sheet. Row inputs come from a ViewState, and
 * nullable or typed fields are turned into plain strings and colors before drawing. User input
 * leaves only through onClick callbacks or an actionHandler that receives EmployerSelectionAction
 * values. The WebView page keeps a loader flag that starts true, shares it with SsoWebViewClient
 * and fades the view in once the flag turns false.
 */
package app.statements.ui

import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerPillLayout
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionAction
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionBottomBar
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionCard
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionFooter
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionSheetContent
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionTopBar
import com.alleria.wallet.directdeposit.impl.employerselection.SelectedCardType
import com.alleria.wallet.directdeposit.impl.employerselection.VerificationBadgeChip
import com.alleria.wallet.directdeposit.impl.employerselection.ViewState
import app.ui5.AppBottomSheet
import common.AppIcon
import common.AppTopBar
import common.BodyText
import app.ui5.EmployerSelectionSection
import app.ui5.Text
import common.appClickable
import common.resolve
import app.theme.AppTheme
import theme.currentOnPrimaryContainer
import theme.currentOnSurface
import theme.currentOnSurfaceVariant
import theme.currentOutline
import theme.currentPrimary
import theme.currentSurface
import app.webview.SsoWebViewClient

const val DefaultCount = 0

/**
 * Renders the add-employer card through EmployerRow, and every optional ViewState field has a
 * fallback. A null subtitle or pill layout gives an empty string, and a null pill color falls back
 * to the theme's onSurface color. The card counts as current only when selectedCardType is
 * ADD_EMPLOYER, and it has no header content.
 */
@Composable
internal fun AddEmployerButton(
    viewState: ViewState,
    onClick: () -> Unit,
    modifier: Modifier,
) = EmployerRow(
    title = stringResource(2131952155),
    subtitle = viewState.addEmployerSubtitleStringRes?.let { stringResource(it) }
        ?: "",
    actionLabel =
        viewState.addEmployerPillLayout?.kind?.let { stringResource(it) }
            ?: "",
    textColor =
        viewState.addEmployerPillLayout?.colorRes?.let { colorResource(it) }
            ?: AppTheme.currentOnSurface,
    isCurrent = viewState.selectedCardType == SelectedCardType.ADD_EMPLOYER,
    headerContent = {},
    onClick = onClick,
    modifier = modifier,
)

@Composable
internal fun CurrentEmployerItem(
    viewState: ViewState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val title = viewState.currentEmployerTitle
    // A ResValue is resolved against the current context and a StringValue is used as is. Any
    // other case, including null, gives an empty subtitle.
    val subtitle =
        when (val stringOrResValue = viewState.currentEmployerSubtitle) {
            is StringOrResValue.ResValue -> stringOrResValue.resolve(LocalContext.current)
            is StringOrResValue.StringValue -> stringOrResValue.value
            else -> ""
        }
    val pillLayout = viewState.currentEmployerPillLayout
    // For a PENDING pill with a latest submission, that submission value fills the formatted
    // label. For PENDING without a submission, and for every other layout, the pill's own kind
    // string is used. The pill's color applies to the label either way.
    val actionLabel: String = when (pillLayout) {
        EmployerPillLayout.PENDING -> viewState.latestDirectDepositSubmission?.let { employerName ->
            stringResource(2131952176, employerName)
        }
            ?: stringResource(pillLayout.kind)

        else -> stringResource(pillLayout.kind)
    }
    // The card is current only for CURRENT_EMPLOYER, and unlike the add-employer card it shows the
    // verification badge in its header.
    EmployerRow(
        title = title,
        subtitle = subtitle,
        actionLabel = actionLabel,
        textColor = colorResource(pillLayout.colorRes),
        isCurrent = viewState.selectedCardType == SelectedCardType.CURRENT_EMPLOYER,
        headerContent = { VerificationBadgeChip(viewState) },
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Draws one selectable employer card: a rounded, bordered Card whose whole surface runs onClick
 * and wraps EmployerSelectionCard. isCurrent picks the palette, while the caller's textColor only
 * reaches the action label.
 */
@Composable
internal fun EmployerRow(
    title: String,
    subtitle: String,
    actionLabel: String,
    headerContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color,
    isCurrent: Boolean,
) {
    // The Triple is destructured in content, container, border order. A current card gets primary
    // content on an onPrimaryContainer fill with a matching border; otherwise it gets surface
    // content on onSurfaceVariant with an outline border.
    val (contentColor, containerColor, borderColor) =
        if (isCurrent) {
            Triple(
                AppTheme.currentPrimary,
                AppTheme.currentOnPrimaryContainer,
                AppTheme.currentOnPrimaryContainer,
            )
        } else {
            Triple(
                AppTheme.currentSurface,
                AppTheme.currentOnSurfaceVariant,
                AppTheme.currentOutline,
            )
        }

    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // The Triple's contentColor is passed in as textColor, while the caller's textColor goes
        // in as actionLabelColor.
        EmployerSelectionCard(
            title = title,
            subtitle = subtitle,
            actionLabelColor = textColor,
            headerContent = headerContent,
            actionLabel = actionLabel,
            textColor = contentColor,
        )
    }
}

/**
 * Emits the section and the bottom sheet side by side in the same composition. The section's
 * content is the empty-state column, and both route every user action through the same
 * actionHandler.
 */
@Composable
fun EmployerSelectionContent(
    viewState: ViewState,
    actionHandler: (EmployerSelectionAction) -> Unit,
) {
    EmployerSelectionSection(
        isLoading = viewState.isLoading,
        content = { EmployerEmptyState(viewState, actionHandler) },
        onSearchClick = { actionHandler(EmployerSelectionAction.SearchClick) },
    )
    AppBottomSheet(
        content = { EmployerSelectionSheetContent(viewState, actionHandler) },
        title = { EmployerSelectionTopBar(actionHandler) },
        bottomBar = { EmployerSelectionBottomBar(viewState, actionHandler) },
        footer = { EmployerSelectionFooter(viewState) },
    )
}

/**
 * Lays out a header row with a title and a close icon, then an image and centered body text,
 * separated by 24 dp spacers.
 */
@Composable
fun EmployerEmptyState(
    viewState: ViewState,
    actionHandler: (EmployerSelectionAction) -> Unit,
) = Column(
    modifier = Modifier.padding(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(stringResource(2131952171))
        // Tapping the 32 dp icon sends CloseClick. The icon is tinted with the surface color on a
        // primary background.
        AppIcon(
            iconRes = 2131231059,
            modifier = Modifier
                .size(32.dp)
                .appClickable(onClick = { actionHandler(EmployerSelectionAction.CloseClick) }),
            tint = AppTheme.currentSurface,
            iconModifier = Modifier.background(AppTheme.currentPrimary),
        )
    }
    Spacer(Modifier.height(24.dp))
    Image(
        painter = painterResource(2131231202),
        contentDescription = null,
        modifier = Modifier.size(72.dp),
    )
    Spacer(Modifier.height(24.dp))
    // The text comes from preconfiguredSheetText, resolved with the current context.
    BodyText(
        text = viewState.preconfiguredSheetText.resolveLabel(LocalContext.current),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(24.dp))
}

@Composable
fun WebViewPage(
    title: String,
    url: String,
    onCloseClicked: () -> Unit,
    handleWebViewUrl: (String) -> Unit,
) {
    // Starts true so the spinner shows before any page appears. This file never sets the flag to
    // false; it is handed to SsoWebViewClient below.
    val showLoaderOverlay = remember { mutableStateOf(true) }
    // The web view stays transparent while the loader overlay is shown.
    val loaderAlpha =
        animateFloatAsState(
            targetValue = if (showLoaderOverlay.value) 0f else 1f,
            label = "sso_webview_alpha",
        )
    // The loader flag is shared with the client as mutable state, so any change the client makes
    // to it recomposes this page.
    val webViewClient = SsoWebViewClient(handleWebViewUrl, showLoaderOverlay)
    val webChromeClient = WebChromeClient()

    // Remembered so the same lambda instance is kept across recompositions. It turns on JavaScript
    // for the created WebView.
    val onWebViewCreated =
        remember {
            { webView: WebView ->
                webView.settings.javaScriptEnabled = true
            }
        }

    val webView = rememberWebView(null, webViewClient, webChromeClient, onWebViewCreated)

    AppBottomSheet(
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The alpha reads the animated value, which is 0 while the overlay flag is true
                // and animates to 1 after it turns false. For example, midway through the fade it
                // is around 0.5.
                WebViewContainer(
                    url = url,
                    view = webView,
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(loaderAlpha.value),
                )
                // The spinner is drawn centered over the transparent WebView in the full-size Box
                // until the flag clears.
                if (showLoaderOverlay.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        },
        isScrollable = false,
        title = { AppTopBar(title = title, onCloseClick = onCloseClicked) },
    )
}

/**
 * Hosts an existing WebView in Compose. The factory hands back the passed view rather than
 * building one, so the caller owns the view's lifetime. The update block calls loadUrl after
 * creation and again whenever recomposition brings a new update lambda, such as for a changed url.
 */
@Composable
fun WebViewContainer(
    url: String,
    view: WebView,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        AndroidView(
            factory = { view },
            update = { webView -> webView.loadUrl(url) },
        )
    }
}
