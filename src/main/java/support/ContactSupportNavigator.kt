package support

import android.content.Context
import android.content.Intent
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput

/**
 * Opens the contact support screen; the tag names the screen that asked for it. The several
 * names are the ones its callers use for the same step.
 */
class ContactSupportNavigator {

    fun openContactSupport(context: Context, tag: String) = start(context, tag, false)

    fun showContactSupport(context: Context, tag: String) = start(context, tag, false)

    fun launchContactSupport(context: Context, tag: String) = start(context, tag, false)

    fun launch(context: Context, caller: String) = start(context, caller, false)

    fun showAsBottomSheet(context: Context, fragmentTag: String, showChatOnOpen: Boolean = false) =
        start(context, fragmentTag, showChatOnOpen)

    private fun start(context: Context, tag: String, showChatOnOpen: Boolean) {
        val intent = Intent(context, ContactSupportCoordinatorActivity::class.java)
            .putExtra("input_key", ContactSupportCoordinatorInput(callingClassName = tag, showChatOnOpen = showChatOnOpen))
        context.startActivity(intent)
    }
}
