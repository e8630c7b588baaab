package shortcuts

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import javax.inject.Inject

/**
 * The launcher shortcuts of the wallet. The main (wallet) set comes from the app's static
 * shortcuts; a blocking screen (locked or failed account) takes the dynamic ones away.
 */
class ShortcutsHandler @Inject constructor(private val context: Context) {

    /** [isMainShortcuts]: the main wallet screen shows; [extra]: the card account's status there. */
    fun updateShortcuts(isMainShortcuts: Boolean, extra: String?) {
        if (!isMainShortcuts) ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    /** The EWA shortcuts follow the location's tabs; there are no dynamic ones to change here. */
    fun updateEwaShortcuts() = Unit
}
