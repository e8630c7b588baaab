/*
 * Builds the Intent that opens DeepLinkDispatchActivity with the given URI as its data and the
 * shortcut id as an extra.
 */
package app.deeplink5

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplinkapi.DeepLinkDispatcher
import com.alleria.deeplink.impl.DeepLinkDispatchActivity

class DeepLinkIntentFactory : DeepLinkDispatcher {

    override fun createIntent(context: Context, uriString: String, shortcutId: String?) =
        Intent(context, DeepLinkDispatchActivity::class.java).apply {
            data = Uri.parse(uriString)
            // A null shortcutId is still stored under the same key.
            putExtra("shortcut_id", shortcutId)
        }

}
