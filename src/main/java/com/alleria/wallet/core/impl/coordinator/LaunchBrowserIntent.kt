package com.alleria.wallet.core.impl.coordinator

/**
 * Browser-launch action whose equality and hash use only url, so two instances with the same url
 * compare equal.
 */
class LaunchBrowserIntent(
    val url: String
) : WalletCoordinatorAction {
    /**
     * Equal only to another LaunchBrowserIntent with the same url.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchBrowserIntent) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "LaunchBrowserIntent(url=$url)"
    }
}
