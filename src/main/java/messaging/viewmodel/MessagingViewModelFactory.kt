/*
 * Creates MessagingViewModel with a SavedStateHandle bound to the activity, using bundle as
 * default arguments when no saved state exists.
 */
package messaging.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import messaging.analytics.ConversationQueueManager
import session.Delayer
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class MessagingViewModelFactory(
  private val entryPointHandler: Delayer,
  private val analyticsProcessor: ConversationQueueManager,
  activity: MessagingActivity,
  bundle: Bundle?,
) : AbstractSavedStateViewModelFactory(activity, bundle) {
  /**
   * Ignores key and modelClass and always returns a MessagingViewModel cast to T.
   */
  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle,
  ): T = MessagingViewModel(
    messagingEntryPointHandler = entryPointHandler,
    savedStateHandle = handle,
    analyticsProcessor = analyticsProcessor,
  ) as T
}
