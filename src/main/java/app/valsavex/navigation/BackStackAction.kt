package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import fragments.findCurrentFragment

// kind: 0 pops back to the landing screen, 1 pops back to the amount entry,
// anything else resets the sliding content of the transfer confirmation.
class BackStackAction(
    private val activity: ValsaVexCoordinatorActivity,
    private val kind: Int,
) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Both pop branches pass 0 with a fragment tag, so the tag alone picks the back
                // stack target.
                activity.supportFragmentManager.U(0, "ValsaVexLandingFragment")
            }

            1 -> {
                // Reading the lateinit navigator throws if it has not been injected.
                activity.garreVoPadNavigator
                // The navigator read above must come first so a missing injection throws before
                // the back stack changes.
                activity.supportFragmentManager.U(0, "GarreVoPadFragment")
            }

            else -> {
                (activity.supportFragmentManager.findCurrentFragment() as? ValsaVexTransferConfirmationFragment)
                    ?.resetSlidingContent()
            }
        }
    }
}
