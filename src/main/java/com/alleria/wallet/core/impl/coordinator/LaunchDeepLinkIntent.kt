package com.alleria.wallet.core.impl.coordinator

import android.net.Uri

/**
 * Deep-link action compared by uri alone; equal uris give equal actions and equal hash codes.
 */
class LaunchDeepLinkIntent(
    val uri: Uri
) : WalletCoordinatorAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchDeepLinkIntent) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        // The text reads LaunchDeepLink, not the class name.
        return "LaunchDeepLink(uri=$uri)"
    }
}
