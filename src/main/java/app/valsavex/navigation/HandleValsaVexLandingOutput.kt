/*
 * Event passing a landing-screen result, possibly null, to handleLandingOutput.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.landing.LandingComponent

data class HandleValsaVexLandingOutput(val output: LandingComponent?) : ValsaVexCoordinatorEvent
