/*
 * Carries a card number in its valid state with value semantics: equality and hashCode depend only
 * on inputCardNumber, and toString prints it inside Valid(...).
 */
package app.account.selmezo

class CardNumberValid(
    val inputCardNumber: String,
) : BaseState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CardNumberValid) {
            return false
        }
        return inputCardNumber == other.inputCardNumber
    }

    override fun hashCode(): Int = inputCardNumber.hashCode()

    override fun toString(): String = "Valid(inputCardNumber=$inputCardNumber)"
}
