package app.account.selmezo

/** What the passcode field holds: PasscodeValid (six digits) or InvalidState. */
abstract class PasscodeState

/** What the card expiration date field holds: ExpDateValid, ExpDateEmpty or ExpDateInvalid. */
abstract class ExpDateState

/** The expiration date is empty or not complete yet. */
object ExpDateEmpty : ExpDateState() {
    override fun toString(): String = "ExpDateEmpty"
}

/** The expiration date is complete but not a valid date. */
object ExpDateInvalid : ExpDateState() {
    override fun toString(): String = "ExpDateInvalid"
}

/** What the phone number field holds: PhoneNumberValid or PhoneNumberEmpty. */
abstract class PhoneNumberState

/** No phone number is entered. */
object PhoneNumberEmpty : PhoneNumberState() {
    override fun toString(): String = "PhoneNumberEmpty"
}
