// Stand-in for the Plaid Link Android SDK's linkTokenConfiguration { } builder (not served by Maven Central).
package com.plaid.link

import com.plaid.link.configuration.LinkTokenConfiguration

fun linkTokenConfiguration(block: LinkTokenConfiguration.Builder.() -> Unit): LinkTokenConfiguration =
    LinkTokenConfiguration.Builder().apply(block).build()
