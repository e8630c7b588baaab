/*
 * Wraps one UserEmailService in a read-only property and adds no behavior.
 */
package app.useremail

class UserEmailServiceHolder(
    val userEmailService: UserEmailService,
) {
}
