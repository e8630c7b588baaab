package launcher

import android.content.Context
import android.content.Intent
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.branch.AlleRiaLaunchActivity

/**
 * Factory for creating dialog intents that open AlleRiaLaunchActivity
 */
class DialogIntentFactory {

    /**
     * Creates an intent to display a dialog with the specified content
     * 
     * @param context The context to use for creating the intent
     * @param title Optional dialog title; a string resource is used when it is absent
     * @param message Main dialog message; without it no dialog content is attached
     * @param message2Text Optional secondary message
     * @param isMessage2Bold Whether the secondary message should be bold
     * @return Intent that opens AlleRiaLaunchActivity
     */
    fun createDialogIntent(
        context: Context,
        title: String?,
        message: String?,
        message2Text: String?,
        isMessage2Bold: Boolean
    ): Intent {

        return Intent(
            context,
            AlleRiaLaunchActivity::class.java
        ).apply {
            // The extra is put even when message is null, so the activity then receives no dialog
            // content.
            putExtra("extra_dialog_content", 
                message?.let {
                    // Title falls back to the disclaimer resource, and message2 stays null when no
                    // secondary text is given.
                    DialogContent.Custom(
                        title = title?.let { StringOrResValue.StringValue(it) }
                            ?: StringOrResValue.ResValue(R.string.account_disclaimer),
                        message = StringOrResValue.StringValue(it),
                        message2 = message2Text?.let { StringOrResValue.StringValue(it) },
                        isMessage2Bold = isMessage2Bold
                    )
                }
            )
            // NEW_TASK lets a non-activity context start this; CLEAR_TASK drops the existing task
            // so the launch activity becomes its root.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }
}
