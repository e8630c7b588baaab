/*
 * Composables for a statement screen that shows a web page. StatementScreen assembles the pieces:
 * AppScaffold gets StatementContent as its top bar and WebViewContent as its body, and
 * AppBottomSheet is shown according to the view state. User actions flow out through actionHandler
 * as StatementAction values. findNavController is a plain View utility that searches up the view
 * hierarchy.
 */
package app.ui5

import android.view.View
import android.webkit.WebView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.navigation.R
import app.icons.StatementLogo
import app.statements.components.StatementBackButton
import app.statements.components.StatementSheetContent
import app.statements.ui.rememberWebView
import app.statements.webview.StatementAction
import statements.webview.StatementWebViewViewState
import app.theme.AppTheme
import app.theme.currentSurfaceDim
import java.lang.ref.WeakReference

abstract class StatementScreens {
    abstract fun getFirst(): Int

    abstract fun getSecond(): Int

    abstract fun getLabel(): String

    abstract fun getThird(): Int

    abstract fun getFourth(): Int

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        @Composable
        fun StatementContent(
            actionHandler: (StatementAction) -> Unit,
            viewState: StatementWebViewViewState
        ) {
            val statementTitle = stringResource(2131951791)
            // A date starting with "-" is shown without the date part
            val navigationDescription = if (viewState.date.startsWith("-")) {
                stringResource(2131952508, statementTitle)
            } else {
                stringResource(2131953365, statementTitle, viewState.date)
            }
            // The colors derive from the current dim surface color and are passed, together with
            // the logo and a back button that uses the chosen description, to w0.l1_2.e.
            val colors = w0.l1_2.o(AppTheme.currentSurfaceDim())
            w0.l1_2.e(null, { StatementLogo() }, colors, null, null) {
                StatementBackButton(navigationDescription, actionHandler)
            }
        }

        @JvmStatic
        @Composable
        fun WebViewContent(
            url: String,
            webView: WebView,
            modifier: Modifier
        ) {
            // factory returns the caller's existing WebView rather than creating one. update calls
            // loadUrl after the view is created and again whenever Compose reruns the update
            // block.
            Box(modifier = modifier, content = {
                AndroidView(factory = { webView }, update = { it.loadUrl(url) })
            })
        }

        @JvmStatic
        @Composable
        fun StatementScreen(
            viewState: StatementWebViewViewState,
            actionHandler: (StatementAction) -> Unit,
            onPageFinished: (String) -> Unit
        ) {
            // The web view stays in the layout while loading and is only faded to alpha 0, then
            // animated back to 1 once isLoading turns false.
            val alpha by animateFloatAsState(if (viewState.isLoading) 0.0f else 1.0f, label = "statement_webview_alpha")
            // The remembered no-op lambda keeps the same instance across recompositions, and the
            // page-finished callback forwards each finished URL to onPageFinished.
            val webView = rememberWebView(null, { url: String -> onPageFinished(url) }, null, remember { { _: WebView -> } })
            AppScaffold(
                content = { WebViewContent(viewState.url, webView, Modifier.alpha(alpha)) },
                showDivider = false,
                topBar = { StatementContent(actionHandler, viewState) }
            )
            // Sheet visibility comes from viewState.showBottomSheet, and its dismiss callback
            // sends StatementAction.DismissBottomSheet rather than changing any state here.
            AppBottomSheet(viewState.showBottomSheet, {
                StatementSheetContent(actionHandler, viewState)
            }, { actionHandler(StatementAction.DismissBottomSheet) }, null)
        }

        @JvmStatic
        fun findNavController(view: View): NavController {
            // Walks the view and its ancestors for as long as each parent is a View, reading the
            // nav_controller_view_tag tag on each one. A tag may be a WeakReference, and a cleared
            // reference yields null, so the walk continues past it. The first non-null controller
            // wins, and if none is found, IllegalStateException is thrown.
            return generateSequence(view) { it.parent as? View }
                .mapNotNull {
                    when (val tag = it.getTag(R.id.nav_controller_view_tag)) {
                        is WeakReference<*> -> tag.get() as NavController?
                        else -> tag as NavController?
                    }
                }
                .firstOrNull() ?: throw IllegalStateException("View $view does not have a NavController set")
        }
    }
}
