package savings

import android.app.Activity
import android.content.Intent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import javax.inject.Inject

/** Opens the savings goals flow: SavingsCoordinatorActivity with its input under "input_key". */
class SavingsNavigator @Inject constructor() {

    fun navigateToSavings(activity: Activity, cardAccount: CardAccount, forAutoContributionDeepLink: Boolean) {
        activity.startActivity(
            Intent(activity, SavingsCoordinatorActivity::class.java).putExtra(
                "input_key",
                SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput(cardAccount, forAutoContributionDeepLink),
            )
        )
    }
}
