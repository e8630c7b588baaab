package directdeposit

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import javax.inject.Inject

/** Opens the direct deposit screens inside a coordinator activity. */
class DirectDepositNavigator @Inject constructor() {

    /** The result key the direct deposit takeover sends its output under. */
    val directDepositTakeOverKey: String = DirectDepositTakeoverFragment.DIRECT_DEPOSIT_TAKE_OVER_KEY

    /** Same as [directDepositTakeOverKey]. */
    val takeOverResultKey: String get() = directDepositTakeOverKey

    /** Shows the direct deposit takeover for [cardAccount] above the current screen. */
    fun navigateToDirectDepositTakeOverTransferStep(fragmentManager: FragmentManager, cardAccount: CardAccount) {
        val tag = DirectDepositTakeoverFragment::class.java.simpleName
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                android.R.id.content,
                DirectDepositTakeoverFragment::class.java,
                bundleOf(INPUT_KEY to DirectDepositTakeOverInput(cardAccount)),
                tag,
            )
            .apply { if (fragmentManager.fragments.isNotEmpty()) addToBackStack(tag) }
            .commitAllowingStateLoss()
    }

    /**
     * Starts the direct deposit flow (DirectDepositCoordinatorActivity) for [cardAccount], the full
     * flow outside onboarding; its output comes back through [resultLauncher].
     */
    fun navigateToDirectDeposit(
        activity: android.app.Activity,
        resultLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?,
        cardAccount: CardAccount,
        orgHasAutoEmail: Boolean,
    ) {
        app.ui5.launchActivity(activity) {
            clazz = com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity::class.java
            input = com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput(
                cardAccount = cardAccount,
                orgHasAutoEmail = orgHasAutoEmail,
                isSimplifiedFlowForSubmissionOnly = false,
                onboardingIncludeDirectDepositSubmission = false,
            )
            launcher = resultLauncher
        }
    }

    private companion object {
        const val INPUT_KEY = "input_key"
    }
}
