/*
 * PasscodeEvent carrying only an email address string, which data-class equality compares.
 */
package app.syvivia

internal data class ShowEmailVerificationSentDialog(

    val emailAddress: String

) : PasscodeEvent
