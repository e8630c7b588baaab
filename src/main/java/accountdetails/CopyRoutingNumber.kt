/*
 * Blocker action holding a routing number string.
 */
package accountdetails

data class CopyRoutingNumber(val routingNumber: String) : BlockerAction
