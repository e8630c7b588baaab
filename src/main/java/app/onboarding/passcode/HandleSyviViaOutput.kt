/*
 * Marker action that wraps a coordinator output, which may be null.
 */
package app.onboarding.passcode

import com.alleria.onboarding.base.api.syvivia.coordinator.SyviViaCoordinatorOutput

data class HandleSyviViaOutput(val output: SyviViaCoordinatorOutput?) :
    PasscodeMarker
