/*
 * Effect holding the routing number from the card's ACH details.
 */
package app.accountnumbers

data class CopyRoutingNumbers(val routingNumber: String) : AccountNumbersEffect
