/*
 * Returns a copy of a HomeCoordinatorStateHolder with isEmailVerified cleared; any other input
 * throws ClassCastException.
 */
package app.home.coordinator

import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder

internal object HomeStateResetter : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (p1 as HomeCoordinatorStateHolder).copy(
            isEmailVerified = false
        )
    }
}
