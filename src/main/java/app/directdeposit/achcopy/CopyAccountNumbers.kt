/*
 * Immutable AchCopyAction carrying one account number string, compared by value.
 */
package app.directdeposit.achcopy

internal data class CopyAccountNumbers(val accountNumber: String) : AchCopyAction
