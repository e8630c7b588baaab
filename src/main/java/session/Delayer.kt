package session

import kotlinx.coroutines.CancellationException
import messaging.viewmodel.BlockerEffect
import messaging.viewmodel.ScreenResolver
import messaging.viewmodel.ShowCardLockedEffect

/** Resolves which screen the messaging entry point opens: the conversation or the conversations list. */
internal class Delayer(private val screenResolver: ScreenResolver) {
  /** The screen to show; a failure (e.g. the conversations could not be read) comes back as a BlockerEffect. */
  suspend fun resolveEntryPoint(): ShowCardLockedEffect =
    try {
      screenResolver.isNotificationEligible()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      BlockerEffect(e)
    }
}
