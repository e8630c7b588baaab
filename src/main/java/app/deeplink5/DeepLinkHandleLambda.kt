package app.deeplink5

import android.net.Uri

/** What a deep-link handler calls with a link it matched but cannot open. */
typealias DeepLinkHandleLambda = suspend (Uri) -> Unit
