package app.ewa.flow

import com.alleria.ewa.core.impl.main.EwaMainState

/**
 * A coordinator effect that forwards the output from the Ewa main flow.
 */
internal data class HandleEwaMainOutput(
    val output: EwaMainState?
) : BlockerEffect
