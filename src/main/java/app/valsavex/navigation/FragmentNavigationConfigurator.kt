/*
 * Fills a ScreenConfig for one of three fragment screens, picked by kind, from the effect it was
 * built with. Each branch sets the fragment class and copies the effect's input and animation
 * type. Only the landing branch marks the screen cancelable.
 */
package app.valsavex.navigation

import app.navigation.sheet.ScreenConfig
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment

// kind: 0 card entry, 1 landing, anything else transfer confirmation.
class FragmentNavigationConfigurator(
    private val input: ValsaVexEffect,
    private val kind: Int,
) :
    Function1<ScreenConfig, Unit> {
    override fun invoke(config: ScreenConfig) {
        when (kind) {
            0 -> {
                config.clazz = ValsaVexCardEntryFragment::class.java
                // kind and effect type must agree: kind 0 with a NavigateToValsaVexLanding effect
                // throws ClassCastException here.
                val effect = input as NavigateToValsaVexCardEntry
                config.input = effect.input
                // animationType is nullable on this effect, so coordinator may become null.
                config.coordinator = effect.animationType
            }

            1 -> {
                config.clazz = ValsaVexLandingFragment::class.java
                config.cancelable = true
                val effect = input as NavigateToValsaVexLanding
                config.input = effect.input
                config.coordinator = effect.animationType
            }

            else -> {
                config.clazz = ValsaVexTransferConfirmationFragment::class.java
                val effect = input as NavigateToValsaVexTransferConfirmation
                config.input = effect.input
                config.coordinator = effect.animationType
            }
        }
    }
}
