/*
 * Holds an expiry date string in its valid state; two instances are equal, and hash alike, exactly
 * when their inputExpDate strings match.
 */
package app.account.selmezo

class ExpDateValid(
    val inputExpDate: String
) : ExpDateState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExpDateValid) {
            return false
        }
        return inputExpDate == other.inputExpDate
    }

    override fun hashCode(): Int = inputExpDate.hashCode()

    override fun toString(): String = "Valid(inputExpDate=$inputExpDate)"
}
