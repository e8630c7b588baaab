// Stand-in for the Plaid Link Android SDK's com.plaid.link.configuration.LinkTokenConfiguration (not served by Maven Central).
package com.plaid.link.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkTokenConfiguration(val token: String) : Parcelable {
    class Builder {
        var token: String? = null

        fun build(): LinkTokenConfiguration = LinkTokenConfiguration(requireNotNull(token) { "token" })
    }
}
