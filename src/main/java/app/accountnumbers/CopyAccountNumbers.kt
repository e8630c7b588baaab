/*
 * Effect asking the screen to copy the formatted account number.
 */
package app.accountnumbers

data class CopyAccountNumbers(val accountNumber: String) : AccountNumbersEffect
