package messaging.viewmodel

import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The block MessagingActivity runs each time it reaches STARTED: its state collection, until it stops. */
internal class RetryAction(private val activity: MessagingActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activityStartJob(activity)
  }
}
