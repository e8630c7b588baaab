package misc

import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput

/**
 * Effect of the date-of-birth entry: the screen hands [output] on to its coordinator.
 */
data class BlockerPayload(
    val output: DobEntryOutput,
) : MiscListener
