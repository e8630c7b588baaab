package cardactivation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import javax.inject.Inject

/**
 * Starts the card activation flow (CardActivationCoordinatorActivity) for an activation type. Its
 * CardActivationCoordinatorOutput comes back through [result] under "output_key"; without a
 * launcher the flow's result is not awaited.
 */
class CardActivationNavigator @Inject constructor() {

    fun navigateToCardActivation(
        activity: Activity,
        activationType: CardActivationType,
        result: ActivityResultLauncher<Intent>?,
    ) {
        val intent = Intent(activity, CardActivationCoordinatorActivity::class.java)
            .putExtra(INPUT_KEY, CardActivationCoordinatorInput(activationType))
        if (result != null) result.launch(intent) else activity.startActivity(intent)
    }

    /** Same as [navigateToCardActivation]. */
    fun navigate(activity: Activity, type: CardActivationType, onComplete: ActivityResultLauncher<Intent>?) =
        navigateToCardActivation(activity, type, onComplete)

    private companion object {
        const val INPUT_KEY = "input_key"
    }
}
