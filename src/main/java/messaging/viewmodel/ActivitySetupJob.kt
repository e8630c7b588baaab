/*
 * Prepares the messaging activity: it loads settings, then resolves the theme from them, then
 * hands control to a lifecycle-bound retry loop.
 */
package messaging.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.theme.ThemeResolver
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal suspend fun activitySetupJob(activity: MessagingActivity, cs: CoroutineScope) {

  // The job is stored on the activity before joining it, so pushNotificationJob can wait for the
  // same settings load instead of racing it.
  val settingsJob = cs.launch { activity.loadSettings() }
  activity.settingsJob = settingsJob
  settingsJob.join()

  // Runs only after the join, because the theme is built from messagingSettings, which
  // loadSettings fills in.
  activity.messagingTheme =
    ThemeResolver.resolve(
      activity = activity,
      messagingSettings = activity.messagingSettings,
      userLightColors = activity.userLightColors,
      userDarkColors = activity.userDarkColors,
    )

  // Starts RetryAction each time the activity reaches STARTED and cancels it when the activity
  // drops below that state; this call suspends until the lifecycle is destroyed.
  activity.repeatOnLifecycle(Lifecycle.State.STARTED, RetryAction(activity))
}
