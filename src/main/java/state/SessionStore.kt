package state

/** Whether a fingerprint session is running; a newly built session client starts inactive. */
object SessionStore {
    @JvmField
    var active: Boolean = false
}
