// Stand-in for the Zendesk SDK's zendesk.android.ZendeskUser (SDK not served on Maven Central).
package zendesk.android

data class ZendeskUser(val externalId: String)
