/*
 * Builds the app introduction screen from four texts, chosen by the ordinal of the configured
 * brand, and turns user actions into outputs. Back and continue taps send BackClicked and
 * ContinueClicked. Link taps open through the injected BrowserLauncher and send no output. The
 * texts are picked inside ScreenContent, so each composition uses whatever brand the configuration
 * holds at that moment.
 */
package com.alleria.onboarding.base.impl.appintroduction

import androidx.compose.runtime.Composable
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput.BackClicked
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput.ContinueClicked
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import javax.inject.Inject
import app.browser.launcher.BrowserLauncher
import app.ui5.AppIntroductionScreen

@AndroidEntryPoint
internal class AppIntroductionFragment :
    Hilt_AppIntroductionFragment<NoInput, AppIntroductionOutput>(
        APP_INTRODUCTION_KEY
    ) {

    companion object {
        const val APP_INTRODUCTION_KEY = "app_introduction_key"
    }

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Composable
    override fun ScreenContent() {
        val appType = appConfiguration.brand

        // Texts depend on the app type; each array holds string resource ids used as arguments of the text.
        val viewState = when (appType.ordinal) {
            // The fourth text is the same in every branch, and only ordinal 0 has its own second
            // and third texts.
            0 -> AppIntroductionViewState(
                StringOrResValue.ResValue(intArrayOf(2131951791, 2131951791), 2131951787),
                StringOrResValue.ResValue(intArrayOf(2131951791), 2131951781),
                StringOrResValue.ResValue(intArrayOf(2131951791, 2131951778), 2131951783),
                StringOrResValue.ResValue(
                    intArrayOf(2131951778, 2131951791, 2131951778, 2131951792),
                    2131951785
                )
            )

            // This matches the 2 to 6 branch except for the first text.
            1 -> AppIntroductionViewState(
                StringOrResValue.ResValue(intArrayOf(2131951778), 2131951788),
                StringOrResValue.ResValue(
                    intArrayOf(2131951791, 2131951899, 2131951899, 2131951899, 2131951899),
                    2131951782
                ),
                StringOrResValue.ResValue(intArrayOf(2131951791, 2131951778), 2131951784),
                StringOrResValue.ResValue(
                    intArrayOf(2131951778, 2131951791, 2131951778, 2131951792),
                    2131951785
                )
            )

            2, 3, 4, 5, 6 -> AppIntroductionViewState(
                StringOrResValue.ResValue(intArrayOf(2131951791, 2131951780), 2131951789),
                StringOrResValue.ResValue(
                    intArrayOf(2131951791, 2131951899, 2131951899, 2131951899, 2131951899),
                    2131951782
                ),
                StringOrResValue.ResValue(intArrayOf(2131951791, 2131951778), 2131951784),
                StringOrResValue.ResValue(
                    intArrayOf(2131951778, 2131951791, 2131951778, 2131951792),
                    2131951785
                )
            )

            else -> throw NoWhenBranchMatchedException()
        }

        // Link taps pass the screen's value straight to openUrl with the current activity.
        // requireActivity throws if the fragment is no longer attached when the tap arrives.
        AppIntroductionScreen.Content(
            viewState = viewState,
            onBackClick = {
                sendOutput(
                    output = BackClicked
                )
            },
            onContinueClick = {
                sendOutput(
                    output = ContinueClicked
                )
            },
            onLinkClick = {
                intentLauncher.openUrl(
                    requireActivity(),
                    it,
                    false
                )
            }
        )
    }

    override fun onSystemBackClick() {
        // This sends the same output as the on-screen back button, so whoever receives outputs
        // cannot tell the two back paths apart.
        sendOutput(
            output = BackClicked
        )
    }
}
