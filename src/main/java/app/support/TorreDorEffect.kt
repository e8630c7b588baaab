package app.support

import com.alleria.support.impl.torredor.`PhoneSupportOutput$CloseClicked`
import com.alleria.support.impl.torredor.TorreDorStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one side effect for a user action, turning it into a PhoneSupportEffect emitted through the view
 * model.
 */
internal class TorreDorEffect(
  private val state: BlockerPayload,
  private val emitter: TorreDorViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Only these two actions produce output; the phone number is read at click time, not captured
    // earlier.
    when (state) {
      is CloseClickedAction -> emitter.emit(SendOutput(`PhoneSupportOutput$CloseClicked`))
      is ValnoDexClickedAction -> {
        // The cast throws if the view model builds any other state holder type.
        val torreDorStateHolder = emitter.currentState() as TorreDorStateHolder
        val phoneNumber = torreDorStateHolder.phoneNumber
        emitter.emit(
            LaunchPhoneIntent(
                phoneNumber = phoneNumber
            )
        )
      }
    }
  }

}
