/*
 * Coordinator listener event with a phone number and whether this send is a resend.
 */
package updatephone.coordinator

public data class SendPhoneCode(
    val phoneNumber: String,
    val forResend: Boolean
) : CoordinatorListener
