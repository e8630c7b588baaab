/*
 * Wraps a passcode string as the valid passcode state, comparing and hashing instances by that
 * string alone and printing it through toString.
 */
package app.account.selmezo

class PasscodeValid(
    val passcode: String,
) : PasscodeState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PasscodeValid) {
            return false
        }
        return passcode == other.passcode
    }

    override fun hashCode(): Int = passcode.hashCode()

    override fun toString(): String = "Valid(passcode=$passcode)"
}
