/*
 * Blocker action holding an account number string.
 */
package accountdetails

data class CopyAccountNumber(val accountNumber: String) : BlockerAction
