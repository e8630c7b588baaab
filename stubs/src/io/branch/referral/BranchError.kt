// Stand-in for io.branch.referral.BranchError (Branch SDK, not served by the registry).
package io.branch.referral

/** An error reported to a session callback; the stand-in never reports one. */
class BranchError(val message: String, val errorCode: Int) {
    override fun toString(): String = message
}
