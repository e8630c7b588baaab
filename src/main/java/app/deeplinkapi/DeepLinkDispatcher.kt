package app.deeplinkapi

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that hands a deep link to the app's deep-link dispatch screen.
 */
interface DeepLinkDispatcher {
    fun createIntent(context: Context, uriString: String, shortcutId: String? = null): Intent
}
