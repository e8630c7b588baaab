/*
 * A single controller covers several constraint kinds, chosen by an integer type. The type sets
 * the priority and decides which WorkSpec field isConstrained reads and how isSatisfied reads the
 * tracked value, which is either a Boolean or a NetworkState.
 */
package constraints

import android.os.Build
import app.work.NetworkState
import session.WorkSpec
import trackers.BooleanStateTracker
import trackers.ConstraintTracker

class ConstraintTypeController : ConstraintController<Any?> {
    val type: Int

    override val priority: Int

    constructor(tracker: ConstraintTracker<Any?>, type: Int) : super(tracker) {
        this.type = type
        // Types 2 and 3 map to 7 and type 4 to 9; any other type, for example 0, maps to 6.
        priority = when (type) {
            2 -> 7
            3 -> 7
            4 -> 9
            else -> 6
        }
    }

    /**
     * The cast is unchecked, so the tracker's values must be Booleans for the type 1 cast in
     * isSatisfied to succeed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(tracker: BooleanStateTracker) : super(tracker as ConstraintTracker<Any?>) {
        type = 1
        priority = 5
    }

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return when (type) {
            0 -> workSpec.constraints.requiresCharging
            1 -> workSpec.constraints.requiresBatteryNotLow
            2 -> workSpec.constraints.requiredNetworkType == 2
            3 -> {
                val networkType = workSpec.constraints.requiredNetworkType
                // Network type 6 matches as well, but only on API 30 or higher; below that, only 3
                // matches.
                networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)
            }

            else -> workSpec.constraints.requiresStorageNotLow
        }
    }

    override fun isSatisfied(value: Any?): Boolean {
        return when (type) {
            // Boolean-backed types return the negation of the tracked value, so true becomes
            // false.
            0 -> !(value as Boolean)
            1 -> !(value as Boolean)
            2 -> {
                val state = (value as NetworkState)
                // Returns true when the network is disconnected or not validated.
                !state.isConnected || !state.isValidated
            }

            3 -> {
                val state = (value as NetworkState)
                // Returns true when the network is disconnected or metered.
                !state.isConnected || state.isMetered
            }

            else -> !(value as Boolean)
        }
    }
}
