package connectedaccounts

import android.app.Activity
import android.content.Intent
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity

/** Opens the connected accounts flow. */
open class ConnectedAccountsNavigator {

    /** Starts the connected accounts coordinator from this activity. */
    fun Activity.navigate() {
        startActivity(Intent(this, ConnectedAccountsCoordinatorActivity::class.java))
    }
}
