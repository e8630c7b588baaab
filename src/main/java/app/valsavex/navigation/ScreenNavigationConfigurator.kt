package app.valsavex.navigation

import app.navigation.sheet.ScreenConfig
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity

// kind: 0 card connection success, anything else confetti success.
class ScreenNavigationConfigurator(
    private val activity: ValsaVexCoordinatorActivity,
    private val input: ValsaVexEffect,
    private val kind: Int,
) :
    Function1<ScreenConfig, Unit> {
    /**
     * Kind 0 needs a card connection success effect and any other kind a confetti success effect,
     * or the cast throws.
     */
    override fun invoke(config: ScreenConfig) {
        when (kind) {
            0 -> {
                // Reading the lateinit navigator throws if it has not been injected.
                activity.genericNavigator
                // The navigator is read before config is touched, so a missing injection throws
                // with config unchanged.
                config.clazz = GenericSimpleFragment::class.java
                config.cancelable = true
                config.input = (input as NavigateToValsaVexCardConnectionSuccess).input
                // Both screens always push, whatever the effect holds.
                config.coordinator = AnimationType.Push
            }

            else -> {
                // Reading the lateinit navigator throws if it has not been injected.
                activity.confettiSuccessNavigator
                config.clazz = ConfettiSuccessFragment::class.java
                config.input = (input as NavigateToConfettiSuccess).input
                config.coordinator = AnimationType.Push
            }
        }
    }
}
