package withdraw

import android.app.Activity
import app.ui5.launchActivity
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
import javax.inject.Inject

/** Starts the withdraw flow (WithdrawCoordinatorActivity). */
class WalletWithdrawNavigator @Inject constructor() {

    fun navigateToWithdraw(activity: Activity, input: WithdrawCoordinatorInput) {
        launchActivity(activity) {
            clazz = WithdrawCoordinatorActivity::class.java
            this.input = input
        }
    }
}
