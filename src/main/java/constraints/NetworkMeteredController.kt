/*
 * Controller for work whose required network type is 5. It reads NetworkState from its tracker and
 * has a fixed priority of 7.
 */
package constraints

import logging.Logger
import app.work.NetworkState
import session.WorkSpec
import trackers.ConstraintTracker

class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override val priority: Int
        get() = 7

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 5
    }

    override fun isSatisfied(value: NetworkState): Boolean {
        // False only when connected and metered at once; for example, a disconnected metered state
        // gives true.
        return !(value.isConnected && value.isMetered)
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
