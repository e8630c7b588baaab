/*
 * Fills a ScreenConfig for the persona and terms screens, choosing PersonaFragment or
 * TermsFragment, passing the screen's own input and pushing. Unlike the activity variant, it reads
 * no navigator and sets no cancelable flag. Screens other than these two leave the config
 * unchanged.
 */
package app.valtetec

import app.navigation.sheet.ScreenConfig
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.terms.TermsFragment

class FragmentNavigationAction<INPUT : UpgradeScreen>(
    private val input: INPUT
) : (ScreenConfig) -> Unit {

    override fun invoke(config: ScreenConfig) {
        val input = input
        when (input) {
            is NavigateToPersona -> config.apply {
                clazz = PersonaFragment::class.java
                this.input = input.input
                coordinator = AnimationType.Push
            }
            is NavigateToTerms -> config.apply {
                clazz = TermsFragment::class.java
                this.input = input.input
                coordinator = AnimationType.Push
            }
        }
    }
}
