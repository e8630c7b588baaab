// Stand-in for the Plaid Link Android SDK's com.plaid.link.result.LinkExit (not served by Maven Central): Link closed without linking.
package com.plaid.link.result

import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkExit(val errorMessage: String?) : LinkResult
