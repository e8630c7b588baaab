/*
 * Carries a nullable GalriVia screen output; instances compare equal by output.
 */
package app.coordinator2

import com.alleria.rewards.api.galrivia.GalriViaOutput

data class HandleGalriViaOutput(val output: GalriViaOutput?) : InjectableMarker
