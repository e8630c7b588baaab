package app.evvatia

import com.alleria.rewards.impl.blocker.EvvaTiaOutput

/** Send the output of the screen.
 *
 * @property output the [EvvaTiaOutput] to send.
 */
internal data class SendOutput(val output: EvvaTiaOutput) : BlockerEffect
