package app.ewa.flow

import com.alleria.ewa.core.impl.main.EwaMainOutput

/**
 * A coordinator effect that forwards the output from the Ewa main flow.
 */
internal data class HandleEwaMainOutput(
    val output: EwaMainOutput?
) : BlockerEffect
