/*
 * Wraps a landing output, possibly null, for the onboarding view model's handleOutput.
 */
package app.state

import com.alleria.branch.onboarding.impl.landing.BranchLandingOutput

data class HandleBranchLandingOutput(val branchLandingOutput: BranchLandingOutput?) :
    BlockerPayload
