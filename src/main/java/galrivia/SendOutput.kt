/*
 * Effect carrying a coordinator output, named here through an import alias.
 */
package galrivia

import com.alleria.rewards.api.galrivia.GalriViaOutput as GalriViaCoordinatorOutput

data class SendOutput(val output: GalriViaCoordinatorOutput) : GalriViaEffect
