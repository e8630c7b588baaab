// Stand-in for the Plaid Link Android SDK's com.plaid.link.event.LinkEvent (not served by Maven Central).
package com.plaid.link.event

data class LinkEvent(val eventName: String, val metadata: LinkEventMetadata)
