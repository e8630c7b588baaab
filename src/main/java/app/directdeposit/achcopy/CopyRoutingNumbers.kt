/*
 * AchCopyAction carrying one routing number; event handling builds it from the loaded
 * routingNumberValue.
 */
package app.directdeposit.achcopy

internal data class CopyRoutingNumbers(val routingNumber: String) : AchCopyAction
