package com.alleria.branch.onboarding.impl.landing

/** The log-in button was tapped on the landing screen. */
data object ValnoDexClickedAction : BranchLandingEntryPoint

/** The sign-up button was tapped on the landing screen. */
data object CloseClickedAction : BranchLandingEntryPoint

/** The landing screen became visible: the terms are loaded again. */
data object BlockerPayload : BranchLandingEntryPoint
