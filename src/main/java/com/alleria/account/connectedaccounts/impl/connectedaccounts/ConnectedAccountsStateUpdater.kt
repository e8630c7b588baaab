/*
 * Picks one of many small transforms by an integer index fixed at construction and applies it to
 * an untyped argument. Each branch casts the argument to the type it expects. It then returns a
 * copied state holder with one field changed, changes a configuration object in place and returns
 * Unit, or builds a new value without using the argument. Callers must pair each index with an
 * argument of the matching type, because a mismatch throws ClassCastException.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import android.webkit.WebSettings
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.navigation.sheet.NavigationConfig
import app.parcel8.CardType
import app.screen.ScreenState
import app.wallet4.ReissueReason
import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity
import com.alleria.branch.onboarding.impl.landing.BranchLandingFragment
import com.alleria.models.api.pay.PayPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerStateHolder
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetStateHolder
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionStateHolder

/**
 * index is fixed once the object exists, so each instance always runs the same branch.
 */
class ConnectedAccountsStateUpdater(val index: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (index) {
            // Clears shouldRefresh; reportLoaderState applies this index after it starts
            // initialization.
            0 -> {
                val s = it as ConnectedAccountsStateHolder
                s.copy(shouldRefresh = false)
            }

            // Indexes 1, 3, 4, 5 and 12 to 14 ignore their argument and return Unit.
            1 -> Unit

            // Changes the NavigationConfig in place so navigation targets
            // VelviNexCoordinatorActivity with the Present animation.
            2 -> {
                val it = it as NavigationConfig
                it.coordinatorClass = VelviNexCoordinatorActivity::class.java
                it.animationType = AnimationType.Present
                Unit
            }

            3 -> Unit

            4 -> Unit

            5 -> Unit

            6 -> {
                val it = it as ScreenState
                it.headerIcon = R.drawable.node_35a381d286ff65e1
                Unit
            }

            // The cast is to a nullable Int, so a null argument passes and is handed on to
            // onPageChanged.
            7 -> BranchLandingFragment.onPageChanged(it as Int?)

            8 -> {
                val it = it as WebSettings
                it.javaScriptEnabled = true
                Unit
            }

            // Indexes 9 to 11 build fresh values and never read the argument, so any input,
            // including null, works.
            9 -> PayPreferences(false)

            10 -> BarcodeScannerStateHolder(true)

            11 -> BarcodeScannerStateHolder(false)

            12 -> Unit

            13 -> Unit

            14 -> Unit

            // Marks the semantics node as a heading for accessibility; index 16 does the same.
            15 -> {
                val it = it as SemanticsPropertyReceiver
                it.heading()
                Unit
            }

            16 -> {
                val it = it as SemanticsPropertyReceiver
                it.heading()
                Unit
            }

            17 -> {
                val it = it as WebSettings
                it.javaScriptEnabled = true
                Unit
            }

            18 -> {
                val s = it as CardControlsBottomSheetStateHolder
                s.copy(isLoading = false)
            }

            19 -> {
                val s = it as CardControlsBottomSheetStateHolder
                s.copy(isLoading = true)
            }

            20 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(isLoading = false)
            }

            21 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(paycardMode = CardType.Reorder)
            }

            22 -> {
                val s = it as WalletCoordinatorStateHolder
                // Clears paycardMode, while 21, 23, 24 and 25 set a CardType; 23 and 25 give the
                // same result.
                s.copy(paycardMode = null)
            }

            23 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(paycardMode = CardType.Physical)
            }

            24 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(paycardMode = CardType.Upgrade)
            }

            25 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(paycardMode = CardType.Physical)
            }

            26 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(isLoading = true)
            }

            27 -> {
                val s = it as WalletCoordinatorStateHolder
                s.copy(reissueReason = ReissueReason.EXPIRING)
            }

            28 -> {
                val s = it as WalletMainStateHolder
                s.copy(isRefreshing = true)
            }

            else -> {
                // Every index outside 0 to 28, negatives included, ends up here and must receive a
                // DirectDepositEmployerSelectionStateHolder.
                val s = it as DirectDepositEmployerSelectionStateHolder
                s.copy(enableFindEmployer = true)
            }
        }
    }
}
