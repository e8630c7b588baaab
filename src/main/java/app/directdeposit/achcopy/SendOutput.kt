/*
 * AchCopyAction wrapping one screen output; event handling sends it for back, close and
 * employer-selection events.
 */
package app.directdeposit.achcopy

internal data class SendOutput(val output: AchCopyOutput) : AchCopyAction
