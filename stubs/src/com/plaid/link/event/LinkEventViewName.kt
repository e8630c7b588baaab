// Stand-in for the Plaid Link Android SDK's com.plaid.link.event.LinkEventViewName (not served by Maven Central): the Link screen an event came from.
package com.plaid.link.event

enum class LinkEventViewName {
    CONSENT,
    SELECT_INSTITUTION,
    CREDENTIAL,
    SELECT_ACCOUNT,
    CONNECTED,
    ERROR,
    EXIT,
}
