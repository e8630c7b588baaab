/*
 * Effect that forwards the close-clicked output to the screen's caller.
 */
package app.support

import com.alleria.support.impl.torredor.`PhoneSupportOutput$CloseClicked`
import support.PhoneSupportEffect

internal data class SendOutput(val output: `PhoneSupportOutput$CloseClicked`) : PhoneSupportEffect
