/*
 * Wraps a target object and an index in a zero-argument function that runs one of 29 indexed
 * actions, or a default for any other index, on that target. Each branch casts target to the type
 * its action needs, so the caller must pair index and target correctly; a mismatch throws
 * ClassCastException when invoke runs, not at construction. Most branches call one fragment or
 * activity method such as closing, dismissing an error dialog or confirming. A few pass target to
 * static helpers, and branch 2 fetches a value through a ViewModel provider. invoke returns
 * whatever the chosen call returns.
 */
package app.dispatch10

import androidx.lifecycle.c0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.q0_2
import androidx.navigation.fragment.NavHostFragment
import ui.cardlanding.CardLandingViewState
import app.briradex.coordinator.BackOutput
import app.fragment.currentFragment
import app.onboarding.swipe.SwipePageModel
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment
import com.alleria.account.core.impl.main.AccountMainFragment
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity
import com.alleria.account.velvinex.impl.controls.VelviNexFragment
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.rewards.impl.map.RewardsMapFragment
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetFragment
import com.alleria.wallet.managefunds.impl.movefunds.MoveFundsBottomSheetFragment
import com.alleria.wallet.managefunds.impl.otcwithdrawal.OtcWithdrawalFragment
import com.braze.enums.DeviceKey
import com.braze.managers.y_2
import com.braze.managers.z_2
import com.google.firebase.messaging.x_2

// Runs the action selected by index on the captured target.
class DeferredAction(private val target: Any?, private val index: Int) : Function0<Any?> {
    /**
     * Nothing is cached; every call casts target again and reruns the branch.
     */
    override fun invoke(): Any? {
        // An index outside 0..28 runs the else branch, which casts target to
        // ValsaVexTransferConfirmationFragment.
        return when(index) {
            0 -> y_2.a(target as com.braze.models.dust.d_2)
            1 -> z_2.a(target as LinkedHashSet<String>)
            2 -> {
                // Resolves the back stack entry's SavedStateHandle through its view model store.
                val entryState = (target as W2.h_2).h
                // When b is false this throws IllegalStateException before any ViewModel lookup
                // happens.
                if (!entryState.b) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                // A second guard rejects an entry whose lifecycle state, read from k, is
                // DESTROYED.
                if ((entryState.k as androidx.lifecycle.A_2).d == androidx.lifecycle.q_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // Reading value from the Lazy forces its initialization on first access.
                val factory = (entryState.n as Lazy<*>).value as l0_2
                val provider = mk.a_2.s(entryState.c as W2.h_2, factory)
                val modelClass = Z2.b_2::class
                // qualifiedName is null only for local and anonymous classes, so this throw cannot
                // fire for the named class used here.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the lifecycle library's default-key prefix followed by the qualified
                // class name, so lookups for the same class share one key in the store.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
                ((provider.a as x_2).k(modelClass, key) as Z2.b_2).q
            }
            // Branches 3 through 28 mostly delegate a single user response to the target's own
            // method.
            3 -> (target as RewardsHistoryFragment).dismissErrorDialog()
            4 -> (target as LegalDocumentsFragment).sendCloseClicked()
            5 -> ((target as SwipePageModel).contents as um.a_2).b()
            6 -> {
                (target as TorteZoCoordinatorActivity).apply {
                    // navigateBack runs first, so currentFragment then reports the fragment now on
                    // top.
                    navigateBack()
                    val orderConfirmationFragment = currentFragment(supportFragmentManager)
                    (orderConfirmationFragment as? CardOrderConfirmationFragment)?.resetSlidingContent()
                }
                // Returns Unit explicitly because the apply block would otherwise yield the
                // activity.
                Unit
            }
            7 -> NavHostFragment.i(target as NavHostFragment)
            8 -> (target as EwaConfirmationFragment).onErrorDialogDismissed()
            9 -> (target as PersonaFragment).cancelFromErrorDialog()
            10 -> (target as RewardsMapFragment).finishActivity()
            11 -> (target as AddFundsBottomSheetFragment).dismissFragment()
            // Hands the BackOutput object to the coordinator's view model instead of calling an
            // activity method directly.
            12 -> (target as BriraDexCoordinatorActivity).viewModel.handleOutput(BackOutput)
            13 -> (target as MoveFundsBottomSheetFragment).dismissSheet()
            14 -> com.braze.models.outgoing.g_2.a(target as DeviceKey)
            15 -> c0_2.h(target as q0_2)
            // This branch performs no action and only returns the number of pages.
            16 -> (target as CardLandingViewState).pages.size
            17 -> (target as OtcWithdrawalFragment).sendCloseClicked()
            18 -> com.braze.models.outgoing.event.a_2.b(target as com.braze.models.o_2)
            19 -> (target as ValteTecCoordinatorActivity).finish()
            20 -> (target as ck.A_2).i()
            // Sign-out happens only when this branch is invoked, presumably after a confirmation
            // step.
            21 -> (target as AccountMainFragment).onSignOutConfirmed()
            22 -> (target as VelviNexFragment).onErrorDialogClose()
            23 -> (target as ConfettiSuccessFragment).sendContinueClicked()
            24 -> (target as DisputeCenterFragment).dismissErrorDialog()
            25 -> (target as SsnEntryFragment).sendScreenStarted()
            26 -> (target as BarcodeScannerFragment).onRationaleConfirmed()
            27 -> R0.i_2.a(target as R0.i_2)
            // Index 28 is the last explicit case; any other value, negatives included, falls to
            // the transfer-confirmation reset below.
            28 -> (target as ValsaVexLandingFragment).dispatchEffectAction()
            else -> (target as ValsaVexTransferConfirmationFragment).resetSlidingContentOf()
        }
    }
}
