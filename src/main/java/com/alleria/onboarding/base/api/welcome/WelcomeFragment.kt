/*
 * Shows the onboarding welcome screen for a WelcomeInput and reports a page view for it. The title
 * depends on whether a name is given and whether the user logged in or signed up, and the
 * view-creation hook logs one of two tracking events using the same login flag. The screen's
 * continue action is sent as the Continue output.
 */
package com.alleria.onboarding.base.api.welcome

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.repository.UserLocalStorageRepository
import com.alleria.onboarding.base.api.welcome.WelcomeOutput.Continue

@AndroidEntryPoint
internal class WelcomeFragment :
    Hilt_WelcomeFragment<WelcomeInput, WelcomeOutput>(
        WELCOME_KEY
    ) {

    @Inject lateinit var userRepository: UserLocalStorageRepository

    companion object {
        const val WELCOME_KEY: String = "welcome_key"
    }

    @Composable
    override fun ScreenContent() {
        // A blank name takes priority over the login flag, so isLogin true with name "  " still
        // gets the no-name title.
        val title = when {
            input.name.isBlank() -> getString(R.string.screen_onboards_welcome_noname_title)
            input.isLogin -> getString(R.string.screen_onboards_welcome_login_title)
            else -> getString(R.string.screen_onboards_welcome_signup_title)
        }
        WelcomeScreen(
            title,
            input.name,
            { sendOutput(Continue) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (input.isLogin) {
            eventTracker.trackEvent(
                eventName = "onboardingV2:logIn|welcomeSplash:pageview"
            )
        } else {
            eventTracker.trackEvent(
                eventName = "onboardingV2:userCreated|welcomeSplash:pageview"
            )
        }
    }

    /**
     * The body is empty, so a system back press sends no output from this screen.
     */
    override fun onSystemBackClick() {
    }
}
