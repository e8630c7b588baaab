package deeplink

import android.app.Activity
import android.net.Uri
import app.deeplink5.DeepLinkHandleLambda
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * One kind of deep link: DeepLinkProcessor picks the first handler whose [canHandle] accepts the
 * link's path and hands it the link; a handler that cannot act on the link after all calls back
 * with it.
 */
interface DeepLinkHandler {
    fun canHandle(path: String): Boolean

    suspend fun handleDeepLink(
        uri: Uri,
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        onUnexpectedUri: DeepLinkHandleLambda,
    )
}
