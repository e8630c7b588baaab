package app.account.details

import R0.n_2
import R0.u_2

import p0.Z_2

/** Variant 0 hands the requester to focus properties; every other variant requests focus from a keyboard action. */
class FocusClearAction(
    val focusManager: u_2,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            // Variant 0 receives focus properties and links them to the stored requester.
            0 -> (p1 as n_2).a(focusManager)
            else -> {
                // The keyboard action scope is only cast; its contents are not used.
                p1 as Z_2
                u_2.b(focusManager)
            }
        }
    }
}
