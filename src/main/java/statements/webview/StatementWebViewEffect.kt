package statements.webview

import app.dialog.state.ViewStateMarker

/** One-off effects the statement web view screen carries out. */
interface StatementWebViewEffect : ViewStateMarker
