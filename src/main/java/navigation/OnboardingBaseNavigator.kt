package navigation

import android.app.Activity
import app.accountstatus.AccountStatusMarker
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput

/**
 * Starts the shared onboarding flows that other screens open: the passcode reset by email
 * (SyviVia) and the re-accept terms flow.
 */
class OnboardingBaseNavigator : AccountStatusMarker {

    override fun isActive(): Boolean = SyviViaCoordinatorActivity.isActive

    override fun navigateToSyviVia(activity: FragmentActivity, resultLauncher: ActivityResultLauncher<Intent>) {
        launchActivity(activity, false, resultLauncher)
    }

    /** Starts the passcode reset; its output comes back through [resultLauncher]. */
    fun launchActivity(
        fragmentActivity: FragmentActivity,
        forLogin: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(fragmentActivity, SyviViaCoordinatorActivity::class.java)
            .putExtra("input_key", SyviViaCoordinatorInput(forLogin))
        resultLauncher.launch(intent)
    }

    /** Starts the flow that asks the user to accept [terms] again. */
    fun navigateToTerms(activity: Activity, terms: List<Term>) {
        val intent = Intent(activity, UnacceptedTermsCoordinatorActivity::class.java)
            .putExtra("input_key", UnacceptedTermsCoordinatorInput(terms))
        activity.startActivity(intent)
    }
}
