/*
 * Opens web links, e-mail, the dialer and view intents from a FragmentActivity, and answers each
 * missing handler with an error dialog from showErrorDialog. openUrl either starts a plain
 * ACTION_VIEW intent or binds to the Custom Tabs service. It falls back to a plain view intent
 * when no Custom Tabs provider exists. When the service connects, the connection builds the styled
 * tab through buildCustomTabsIntent, launches it and unbinds itself. The companion's toBitmap
 * turns the close icon into a bitmap for the tab toolbar.
 */
package app.browser.launcher

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.theme.DarkModeCheck
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

/**
 * Opens links, e-mail and phone numbers; web links go to a custom tab, drawn dark when
 * [darkModeCheck] says so. [isCustomTabsSessionEnabled] (a remote flag) says whether the tab is
 * opened through a warmed-up session.
 */
class BrowserLauncher(
    private val darkModeCheck: DarkModeCheck,
    private val isCustomTabsSessionEnabled: () -> Boolean,
) {
    /**
     * Returns true when nothing threw; on the custom-tab path this means only that binding was
     * requested, because the tab itself opens later in onCustomTabsServiceConnected.
     */
    fun openUrl(activity: FragmentActivity, dataString: String, skipCustomTabs: Boolean): Boolean {
        val uri = Uri.parse(dataString)
        val result = runCatching {
            if (skipCustomTabs) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            } else {
                bindCustomTabsService(activity, uri)
            }
        }.recoverCatching {
            // without a Custom Tabs provider the url is handed to any browser
            if (it !is ActivityNotFoundException || skipCustomTabs) {
                // Rethrowing marks the result as failed, so the dialog is shown and false
                // returned; for example, with skipCustomTabs true and no browser installed, the
                // ActivityNotFoundException ends here and is not retried.
                throw it
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }
        return if (result.isSuccess) {
            true
        } else {
            // Every failure, including exceptions other than ActivityNotFoundException, gets the
            // same call-failed message.
            showErrorDialog(activity, R.string.error_call_failed_text)
            false
        }
    }

    private fun bindCustomTabsService(
        activity: FragmentActivity,
        uri: Uri
    ) {
        // The flag is read once per call, so the session choice stays fixed for this connection
        // even if the flag changes before the service connects.
        val useSession = isCustomTabsSessionEnabled()
        val createIntent: (CustomTabsSession?) -> CustomTabsIntent = { session ->
            buildCustomTabsIntent(activity, if (useSession) session else null)
        }

        val connection = object : CustomTabsServiceConnection() {

            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                // A session is always requested, but createIntent passes it to the builder only
                // when useSession is true; a null session is accepted by the builder.
                val session = client.newSession(null)
                try {
                    createIntent(session).launchUrl(activity, uri)
                } catch (_: ActivityNotFoundException) {
                    showErrorDialog(activity, R.string.error_call_failed_text)
                } finally {
                    // Unbinding in finally releases the connection after this single launch,
                    // whether launchUrl succeeded or threw; exceptions other than
                    // ActivityNotFoundException still propagate after the unbind.
                    activity.unbindService(this)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }

        // A null package list asks for the default provider; when there is none, the thrown
        // ActivityNotFoundException reaches openUrl's recoverCatching, which opens the uri with a
        // plain view intent.
        val packageName = CustomTabsClient.getPackageName(activity, null)
            ?: throw ActivityNotFoundException()
        CustomTabsClient.bindCustomTabsService(
            /* context = */ activity,
            /* packageName = */ packageName,
            /* connection = */
            connection
        )
    }

    fun openEmail(activity: FragmentActivity, dataString: String) {
        val uri = Uri.parse(dataString)
        try {
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(activity, R.string.error_email_failed_text)
        }
    }

    fun openWebUrl(activity: FragmentActivity, dataString: String) {
        val uri = Uri.parse(dataString)
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(activity, R.string.error_url_failed_text)
        }
    }

    fun openDialer(activity: FragmentActivity, dataString: String) {
        val uri = Uri.parse(dataString)
        try {
            val intent = Intent(Intent.ACTION_DIAL, uri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(activity, R.string.error_tel_failed_text)
        }
    }

    private fun showErrorDialog(activity: FragmentActivity, messageRes: Int) {
        val message = activity.getString(
            R.string.error_description,
            activity.getString(messageRes)
        )
        // The request key is the activity's class name, so dialogs shown from the same activity
        // class share one result key.
        val requestKey = activity::class.java.name
        val supportFragmentManager = activity.supportFragmentManager
        SimpleDialog.showSimpleDialog(
            DialogContent.Error(message = StringOrResValue.StringValue(message)),
            supportFragmentManager,
            requestKey,
        )
    }

    private fun buildCustomTabsIntent(
        activity: FragmentActivity,
        session: CustomTabsSession?
    ): CustomTabsIntent {
        val closeIcon: Drawable? = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.ic_close,
            null
        )

        // If the drawable cannot be loaded, closeBitmap stays null and the tab keeps its default
        // close button.
        val closeBitmap: Bitmap? = closeIcon?.toBitmap()

        val builder = CustomTabsIntent.Builder(session)

        builder.setStartAnimations(
            activity,
            R.anim.slide_enter_animation_step_down,
            R.anim.slide_exit_animation_step_down_out
        )

        builder.setExitAnimations(
            activity,
            R.anim.slide_exit_animation_step_down_out,
            R.anim.slide_exit_animation_step_down
        )

        builder.setUrlBarHidingEnabled(true)

        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

        // darkModeCheck is consulted on every build, so each tab follows the current mode rather
        // than the mode at construction.
        builder.setColorScheme(
            if (darkModeCheck.get()) CustomTabsIntent.COLOR_SCHEME_DARK
            else CustomTabsIntent.COLOR_SCHEME_LIGHT
        )

        closeBitmap?.let { icon ->
            builder.setCloseButtonIcon(icon)
        }

        return builder.build()
    }

    private companion object {
        /**
         * Get a bitmap of this drawable at its intrinsic size
         *
         * @return The bitmap
         *
         * @throws IllegalArgumentException if this is a [BitmapDrawable] without a bitmap
         */
        fun Drawable.toBitmap(): Bitmap {
            val width = intrinsicWidth
            val height = intrinsicHeight
            if (this is BitmapDrawable) {
                if (bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                // If the bitmap already has the intrinsic size, the same instance is returned;
                // otherwise it is rescaled with filtering, for example a 96x96 bitmap with a 48x48
                // intrinsic size becomes a new 48x48 bitmap.
                return if (width == bitmap.width && height == bitmap.height) {
                    bitmap
                } else Bitmap.createScaledBitmap(
                    bitmap,
                    width,
                    height,
                    true
                )
            }
            // The current bounds are saved because draw paints into them; the drawable is
            // stretched to the whole bitmap for drawing and then given its old bounds back.
            val canvasBounds: Rect = getBounds()
            val originLeft = canvasBounds.left
            val originRight = canvasBounds.right
            val originTop = canvasBounds.top
            val originBottom = canvasBounds.bottom
            // createBitmap throws for a width or height of zero or less, which happens for
            // drawables whose intrinsic size is -1.
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            this.draw(canvas)
            setBounds(originLeft, originTop, originRight, originBottom)
            return bitmap
        }
    }
}
