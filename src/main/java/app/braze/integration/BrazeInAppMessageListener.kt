/*
 * Adjusts how Braze in-app messages are shown and how the hosting activity's window is laid out
 * around them. Before display, a global feature flag chooses between showing now and deferring.
 * Before a full, HTML, HTML-full or modal message view opens, the host window is set to draw into
 * display cutouts with no layout limits, and the flags found by WebViewWindowHelper are reset and
 * given value 519. Before any message view closes, that value is unset and the no-limits flag
 * cleared, so the open and close hooks act as a pair on the same window.
 */
package app.braze.integration

import android.app.Activity
import android.view.View
import android.view.WindowManager
import app.flags2.FeatureFlags
import app.views.WebViewWindowHelper
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

class BrazeInAppMessageListener : IInAppMessageManagerListener {

    /**
     * Shows the message right away when the flag is set, otherwise defers it.
     */
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // The flag is read on each call, not cached, so the choice can differ between messages.
        if (FeatureFlags.enabled) {
            return InAppMessageOperation.DISPLAY_NOW
        }
        
        return InAppMessageOperation.DISPLAY_LATER
    }

    override fun beforeInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
        when (inAppMessage.messageType) {
            MessageType.HTML_FULL, MessageType.FULL, MessageType.HTML, MessageType.MODAL -> {
                // If the view's context is not an Activity, host is null and every window change
                // below is skipped.
                inAppMessageView.context.let {
                    val host = (it as? Activity)
                    // find may return null; then the reset and set are skipped, but the cutout and
                    // no-limits settings below still apply.
                    val currentFlags = host?.window?.decorView?.let(WebViewWindowHelper::find)
                    currentFlags?.flags?.reset()

                    currentFlags
                        ?.flags
                        ?.set(519)

                    host?.let {
                        // Short-edges mode lets the window lay out into display cutouts on the
                        // short edges of the screen.
                        host.window.attributes.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        // FLAG_LAYOUT_NO_LIMITS is passed as both value and mask, so only that bit
                        // changes; beforeInAppMessageViewClosed clears it again.
                        host.window.setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        )
                    }
                }
            }
            else -> {/* no-op */
            }
        }
        super.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
    }

    override fun beforeInAppMessageViewClosed(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
        // Unlike the open hook, this teardown runs for every message type.
        inAppMessageView.context.let {
            val host = (it as? Activity)

            // Each step is null-safe, so a non-Activity context or no helper found makes this a
            // no-op.
            host?.window?.decorView?.let(WebViewWindowHelper::find)?.flags?.unset(519)

            host?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        super.beforeInAppMessageViewClosed(inAppMessageView, inAppMessage)
    }

}
