package app.ui5

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.dialog.state.ViewState
import app.terms2.AutoContributionsAction
import app.terms2.BlockerPayload
import app.terms2.CardEntryEvent
import app.terms2.CardFetchedAction
import app.terms2.CloseClickedAction
import app.terms2.RetryAction
import app.terms2.TermsViewState
import app.terms2.ValnoDexClickedAction
import com.alleria.R

/**
 * The accept-terms screen of the onboarding flows (TermsFragment): back/close, the term's name and
 * its place in the list ("1 of 3"), the term's page in a web view (page loaded -> [CardEntryEvent],
 * load error -> [BlockerPayload], shown as an error with retry -> [CardFetchedAction]) and the
 * accept button ([CloseClickedAction], the view model's continue), enabled once the page loaded.
 * Back sends [AutoContributionsAction], close [ValnoDexClickedAction]. [state] is the view
 * model's [TermsViewState]; any other state draws nothing.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun TermsScreen(state: ViewState, onAction: (RetryAction) -> Unit) {
    val viewState = state as? TermsViewState ?: return
    val currentOnAction by rememberUpdatedState(onAction)
    val webViewHolder = remember { arrayOfNulls<WebView>(1) }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (viewState.showBack) {
                    IconButton(onClick = { onAction(AutoContributionsAction) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                if (viewState.termsSize > 1) {
                    Text(
                        text = "${viewState.position} / ${viewState.termsSize}",
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                if (viewState.showClose) {
                    IconButton(onClick = { onAction(ValnoDexClickedAction) }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
            Text(text = viewState.term.displayName, style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    currentOnAction(CardEntryEvent)
                                }

                                override fun onReceivedError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    error: WebResourceError?,
                                ) {
                                    if (request?.isForMainFrame == true) currentOnAction(BlockerPayload)
                                }
                            }
                            loadUrl(viewState.term.url)
                            webViewHolder[0] = this
                        }
                    },
                )
                if (viewState.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                if (viewState.hasError) {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(48.dp))
                            Text(
                                text = stringResource(R.string.generic_error_body),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            TextButton(onClick = {
                                onAction(CardFetchedAction)
                                webViewHolder[0]?.loadUrl(viewState.term.url)
                            }) {
                                Text(text = stringResource(R.string.error_try_again))
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = { onAction(CloseClickedAction) },
                enabled = !viewState.isLoading && !viewState.hasError,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.accept_resolve_btn))
            }
        }
    }
}
