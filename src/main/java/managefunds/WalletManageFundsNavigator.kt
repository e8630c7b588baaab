package managefunds

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import javax.inject.Inject

/** Starts the manage-funds flows the wallet opens: the Plaid bank link (PlaidCoordinatorActivity). */
class WalletManageFundsNavigator @Inject constructor() {

    fun navigateToPlaidCoordinator(activity: Activity, input: Parcelable, result: ActivityResultLauncher<Intent>?) {
        launchActivity(activity) {
            clazz = PlaidCoordinatorActivity::class.java
            this.input = input
            launcher = result
        }
    }
}
