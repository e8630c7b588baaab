package deposit

import android.app.Activity
import app.ui5.launchActivity
import com.alleria.models.api.wallet.DepositType
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput
import javax.inject.Inject
import packages.isAppInstalled

/** Starts the cash or check deposit flow (DepositCoordinatorActivity). */
class WalletDepositNavigator @Inject constructor() {

    fun navigateToDeposit(activity: Activity, depositType: DepositType) {
        launchActivity(activity) {
            clazz = DepositCoordinatorActivity::class.java
            input = DepositCoordinatorInput(depositType, isAppInstalled(activity, INGO_PACKAGE))
        }
    }

    private companion object {
        /** The Ingo Money app, which cashes checks for the check deposit. */
        const val INGO_PACKAGE = "com.ingomoney.ingomobile"
    }
}
