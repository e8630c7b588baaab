package app.valsavex.navigation

import com.alleria.navigation.api.configuration.AnimationType.Present
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingInput

/**
 * Event to navigate to Landing destination.
 */
internal data class NavigateToValsaVexLanding(
    val animationType: Present?,
    val input: ValsaVexLandingInput,
) : ValsaVexEffect
