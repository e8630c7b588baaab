package app.support

import com.alleria.support.impl.torredor.TorreDorOutput

/**
 * Retry action forwarding the close output to whoever hosts the screen.
 */
internal data class SendOutput(val output: TorreDorOutput.CloseClicked) : RetryAction
