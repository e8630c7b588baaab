/*
 * Waits for any settings load in progress, then sends the view model a BackAction for the given
 * conversation.
 */
package messaging.viewmodel

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal suspend fun pushNotificationJob(activity: MessagingActivity, conversationId: String) {
  activity.settingsJob?.join()
  activity.viewModel?.handleEvent(BackAction(conversationId))
}
