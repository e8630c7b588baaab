package ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alleria.R
import statements.webview.HandleDownloadAsCsvClick
import statements.webview.StatementWebViewAction
import statements.webview.StatementWebViewViewState

/**
 * A month's statement: the statement page (state.html) in a web view under a top bar with back
 * and, while state.isDownloadVisible, download; a loading indicator while state.isLoading; and,
 * when state.showBottomSheet, the sheet choosing the downloaded file's format (PDF or CSV).
 * [onPdfReady] gets the web view once the page finished loading (the PDF is printed from it).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatementWebViewScreen(
    statementWebViewState: StatementWebViewViewState,
    eventHandler: (StatementWebViewAction) -> Unit,
    onPdfReady: (WebView) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(statementWebViewState.date) },
                navigationIcon = {
                    IconButton(onClick = { eventHandler(StatementWebViewAction.BackClicked) }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.statement_back))
                    }
                },
                actions = {
                    if (statementWebViewState.isDownloadVisible) {
                        TextButton(onClick = { eventHandler(StatementWebViewAction.OpenStatementFile(statementWebViewState.isBusiness)) }) {
                            Text(stringResource(R.string.statement_download))
                        }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            val html = statementWebViewState.html
            if (html != null) {
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView, url: String?) {
                                    onPdfReady(view)
                                }
                            }
                        }
                    },
                    update = { webView ->
                        if (webView.tag != html) {
                            webView.tag = html
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                        }
                    },
                )
            }
            if (statementWebViewState.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    if (statementWebViewState.showBottomSheet) {
        ModalBottomSheet(onDismissRequest = { eventHandler(StatementWebViewAction.DismissBottomSheet) }) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.statement_format_title))
                TextButton(onClick = { eventHandler(StatementWebViewAction.SharePdf) }) {
                    Text(stringResource(R.string.statement_format_pdf))
                }
                TextButton(onClick = { eventHandler(HandleDownloadAsCsvClick("statement_${statementWebViewState.date.replace(' ', '_')}.csv")) }) {
                    Text(stringResource(R.string.statement_format_csv))
                }
            }
        }
    }
}
