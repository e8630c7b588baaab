/*
 * Carries a landing screen output, possibly null, into handleOutput.
 */
package coordinator

import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingViewState

data class HandleWhiteLabelLandingOutput(
    val whiteLabelLandingOutput: WhiteLabelLandingViewState?,
) : CoordinatorOutput
