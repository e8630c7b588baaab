/*
 * Landing effect; the fragment hands its output to sendOutput.
 */
package com.alleria.branch.onboarding.impl.landing

data class SendOutput(val output: BranchLandingOutput) : BranchLandingComponent
