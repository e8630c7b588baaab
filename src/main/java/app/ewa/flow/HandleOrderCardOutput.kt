package app.ewa.flow

import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput

/**
 * A coordinator effect that forwards the output from the OrderCard feature.
 */
internal data class HandleOrderCardOutput(
    val output: EwaOrderCardOutput?
) : BlockerEffect
