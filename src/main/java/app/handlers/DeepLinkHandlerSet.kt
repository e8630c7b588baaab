package app.handlers

import deeplink.DeepLinkHandler

/** Every deep-link handler of the app, asked in order. */
typealias DeepLinkHandlerSet = Set<@JvmSuppressWildcards DeepLinkHandler>
