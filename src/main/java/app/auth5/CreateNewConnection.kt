/*
 * Plaid action asking for a new connection, by default over SMS and not as a resend.
 */
package app.auth5

import contact.ContactChannel

data class CreateNewConnection(
    val mfaToken: String? = null,
    val forResend: Boolean = false,
    val notificationType: ContactChannel = ContactChannel.SMS
) : PlaidAction
