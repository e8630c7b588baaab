/*
 * Runs the wrapped callback after a two-second suspending delay each time it is invoked.
 */
package delay

import kotlinx.coroutines.delay

internal class DelayedAction(private val action: () -> Unit) {

    suspend operator fun invoke() {
        delay(2_000)
        action()
    }
}
