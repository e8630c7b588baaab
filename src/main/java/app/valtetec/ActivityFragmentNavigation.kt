/*
 * Maps an upgrade screen to the fragment that the activity shows, filling the given ScreenConfig
 * in place. Terms primer and generic simple screens both use GenericSimpleFragment, and the
 * account feature list uses AccountFeatureListFragment; all three push. Each branch first reads a
 * navigator property of the activity. Any other screen type leaves the config untouched.
 */
package app.valtetec

import app.navigation.sheet.ScreenConfig
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment

internal class ActivityFragmentNavigation<INPUT : UpgradeScreen>(
    private val activity: ValteTecCoordinatorActivity,
    private val input: INPUT
) : (ScreenConfig) -> Unit {

    override fun invoke(config: ScreenConfig) {
        val input = input
        when (input) {
            is NavigateToTermsPrimer -> config.apply {
                // Reading the navigator fails fast when it has not been injected yet.
                activity.genericNavigator
                clazz = GenericSimpleFragment::class.java
                // Here this.input is the config's field, while input.input is the screen's own
                // payload.
                this.input = input.input
                coordinator = AnimationType.Push
                cancelable = true
            }
            is GenericSimpleScreen -> config.apply {
                activity.genericNavigator
                // This branch sets no cancelable flag, so the config keeps whatever value it
                // already holds.
                clazz = GenericSimpleFragment::class.java
                this.input = input.input
                coordinator = AnimationType.Push
            }

            is NavigateToAccountFeatureList -> config.apply {
                activity.walletOnboardingNavigator
                clazz = AccountFeatureListFragment::class.java
                this.input = input.input
                coordinator = AnimationType.Push
                cancelable = true
            }
        }
    }
}
