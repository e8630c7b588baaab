/*
 * Runs the activity's collectState as a suspend job, returning when that call returns.
 */
package messaging.viewmodel

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal suspend fun activityStartJob(activity: MessagingActivity) {
  activity.collectState()
}
