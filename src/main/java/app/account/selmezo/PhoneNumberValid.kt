/*
 * Represents a valid phone number in both its display form and its stripped form; equality
 * requires both strings to match.
 */
package app.account.selmezo

class PhoneNumberValid(
    val formattedPhoneNumber: String,
    val strippedPhoneNumber: String,
) : PhoneNumberState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PhoneNumberValid) {
            return false
        }
        if (formattedPhoneNumber != other.formattedPhoneNumber) {
            return false
        }
        return strippedPhoneNumber == other.strippedPhoneNumber
    }

    /**
     * Combines both fields as stripped + 31 × formatted, so any two instances that equals accepts
     * give the same hash.
     */
    override fun hashCode(): Int = strippedPhoneNumber.hashCode() + formattedPhoneNumber.hashCode() * 31

    override fun toString(): String =
        "Valid(formattedPhoneNumber=$formattedPhoneNumber, strippedPhoneNumber=$strippedPhoneNumber)"
}
