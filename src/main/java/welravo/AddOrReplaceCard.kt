/*
 * Input that runCoordinatorStateMachine passes to addOrUpdateCard; by default there is no token,
 * it is not a resend, and it uses SMS.
 */
package welravo

import contact.ContactChannel

internal data class AddOrReplaceCard(
    val token: String? = null,
    val forResend: Boolean = false,
    val mfaNotificationType: ContactChannel = ContactChannel.SMS
) : CoordinatorInput
