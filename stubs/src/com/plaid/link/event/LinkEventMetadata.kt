// Stand-in for the Plaid Link Android SDK's com.plaid.link.event.LinkEventMetadata (not served by Maven Central).
package com.plaid.link.event

data class LinkEventMetadata(val viewName: LinkEventViewName? = null, val linkSessionId: String? = null)
