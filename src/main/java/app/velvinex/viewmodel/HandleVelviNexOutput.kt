/*
 * Carries a nullable controls output as a HandleOut for routing.
 */
package app.velvinex.viewmodel

import com.alleria.account.velvinex.impl.controls.VelviNexOutput

data class HandleVelviNexOutput(
    val velviNexOutput: VelviNexOutput?,
) : HandleOut
