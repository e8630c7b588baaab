package payback

import app.navigation.sheet.ScreenConfig
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationFragment
import com.alleria.navigation.api.configuration.AnimationType

/** Sets up the route to the payback confirmation screen with the effect's input. */
internal fun ScreenConfig.ConfirmationRoute(effect: OpenConfirmationEffect) {
    clazz = ManualPaybackConfirmationFragment::class.java
    input = effect.input
    coordinator = AnimationType.Push
}
