/*
 * Action opening Plaid Link with its configuration and an optional previous Plaid view name.
 */
package app.auth5

import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.event.LinkEventViewName

data class ShowPlaidLink(
    val linkConfiguration: LinkTokenConfiguration,
    val previousPlaidViewName: LinkEventViewName?
) : AuthAction
