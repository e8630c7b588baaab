/*
 * Controller for work whose required network type is 4. It reads NetworkState from its tracker and
 * has a fixed priority of 7.
 */
package constraints

import logging.Logger
import app.work.NetworkState
import session.WorkSpec
import trackers.ConstraintTracker

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override val priority: Int
        get() = 7

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 4
    }

    override fun isSatisfied(value: NetworkState): Boolean {
        // False only when connected and not roaming at once; a disconnected state returns true
        // whatever its roaming flag.
        return !(value.isConnected && value.isNotRoaming)
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
