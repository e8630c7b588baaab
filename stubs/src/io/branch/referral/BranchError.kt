// Stand-in for the Branch SDK's BranchError (the SDK is not served here).
package io.branch.referral

class BranchError(val message: String, val errorCode: Int)
