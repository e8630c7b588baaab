package session

/**
 * The sources the wallet main screen reads over its session: the wallet client's flow, Braze flow
 * tracking, the activity cards loader and the dispatcher their work runs on. Set right after
 * construction.
 */
class EWASessionLifecycleClient {
    var galveLiaFlow: Any? = null
    var brazeFlowTracker: Any? = null
    var activityCards: Any? = null
    var dispatcher: Any? = null
}
