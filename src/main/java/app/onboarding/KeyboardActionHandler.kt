/*
 * Callable over a focus requester, an optional onDone and an actionId; the Z_2 argument is never
 * read.
 */
package app.onboarding

import R0.i_2
import R0.m
import app.dispatch12.T0_2
import app.dispatch12.q0_2
import p0.Z_2

internal class KeyboardActionHandler(
    private val focusRequester: i_2,
    private val onDone: T0_2?,
    private val actionId: Int,
) : (Z_2) -> Unit {
    override fun invoke(scope: Z_2) {
        // Every actionId takes the same steps: b(true) on focusRequester cast to m, then a() on
        // onDone cast to q0_2 unless onDone is null.
        when (actionId) {
            0 -> {
                (focusRequester as m).b(true)
                (onDone as q0_2?)?.a()
            }

            1 -> {
                (focusRequester as m).b(true)
                (onDone as q0_2?)?.a()
            }

            else -> {
                (focusRequester as m).b(true)
                (onDone as q0_2?)?.a()
            }
        }
    }
}
