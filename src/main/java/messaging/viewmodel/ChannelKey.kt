package messaging.viewmodel

import android.content.Intent

private const val CHANNEL_KEY = "CHANNEL_KEY"

/** The messaging channel an intent for MessagingActivity is for. */
internal var Intent.channelKey: String?
  get() = getStringExtra(CHANNEL_KEY)
  set(value) {
    putExtra(CHANNEL_KEY, value)
  }
