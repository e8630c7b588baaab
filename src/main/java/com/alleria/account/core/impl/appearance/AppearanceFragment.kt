/*
 * Hosts the appearance settings screen in a fragment keyed by APPEARANCE_KEY. It collects the view
 * model's state, resolves the selected theme mode into a colour-token and button-value pair from
 * the app configuration, and provides that pair to AppearanceContent through composition locals.
 * Theme picks go back to the view model as SelectTheme actions. Both back paths and SendOutput
 * effects leave as outputs.
 */
package com.alleria.account.core.impl.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.navigation.sheet.ScreenContract
import app.theme.AppTheme.Companion.LocalColorTokens
import app.theme.DarkModeCheck
import app.theme.LocalAppColorScheme as LocalColorScheme
import app.ui.theme.ThemeMode
import app.ui3.AppearanceEffect
import app.ui3.AppearanceViewModel
import app.ui3.SendOutput
import config.AppConfiguration

internal class AppearanceFragment :
    Hilt_AppearanceFragment<AppearanceInput, AppearanceOutput>(APPEARANCE_KEY),
    ScreenContract<AppearanceEffect, AppearanceViewModel> {
    override val viewModel: AppearanceViewModel by viewModels()

    override fun handleEffect(effect: AppearanceEffect) {
        // Only SendOutput is handled; its payload is forwarded to the host unchanged.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // The injected theme is the app configuration, which holds both palettes.
        val appConfiguration = appConfiguration as AppConfiguration

        // The pair's first value becomes LocalColorTokens and the second LocalColorScheme, so the
        // two palettes always come from the same light or dark side.
        val (appTheme, colorScheme) = when (state.selectedThemeSetting) {
            ThemeMode.SYSTEM -> {
                // SYSTEM is resolved at each recomposition from the current context. For example,
                // with dark mode on, it yields darkColors and darkButtonValues. requireContext
                // throws if the fragment is not attached.
                when (DarkModeCheck(requireContext()).isEnabled()) {
                    true -> appConfiguration.darkColors to appConfiguration.darkButtonValues
                    else -> appConfiguration.lightColors to appConfiguration.lightButtonValues
                }
            }
            ThemeMode.LIGHT -> appConfiguration.lightColors to appConfiguration.lightButtonValues
            ThemeMode.DARK -> appConfiguration.darkColors to appConfiguration.darkButtonValues
        }

        CompositionLocalProvider(
            LocalColorTokens provides appTheme,
            LocalColorScheme provides colorScheme,
        ) {
            AppearanceContent(
                state = state,
                onBackClick = {
                    sendOutput(AppearanceOutput.BackClicked)
                },
                onThemeSelected = {
                    viewModel sendInput AppearanceAction.SelectTheme(themeMode = it)
                },
            )
        }
    }

    /**
     * System back sends the same BackClicked as the on-screen back arrow, so the host sees one
     * event either way.
     */
    override fun onSystemBackClick() {
        sendOutput(AppearanceOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the base class constructor to identify this screen's input and output.
         */
        const val APPEARANCE_KEY = "appearance_key"
    }
}
