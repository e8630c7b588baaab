/*
 * Landing fragment whose Compose content shows the view model's state, with a timed toast drawn
 * over it that slides in from the top. Clicks become view-model events. The view model sends back
 * effects that either open a URL in the browser or send a BranchLandingOutput under
 * BRANCH_LANDING_KEY, the key the coordinator activity listens on. System back finishes the host
 * activity.
 */
package com.alleria.branch.onboarding.impl.landing

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.browser.launcher.BrowserLauncher
import com.alleria.navigation.api.state.NoInput
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.navigation.sheet.ScreenContract
import shared.ScreenContent as BranchLandingScreen

class BranchLandingFragment :
    Hilt_BranchLandingFragment<NoInput, BranchLandingOutput>(BRANCH_LANDING_KEY),
    ScreenContract<BranchLandingComponent, LandingViewModel> {

    override val viewModel: LandingViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override fun handleEffect(effect: BranchLandingComponent) {
        when (effect) {
            is LaunchBrowserIntent -> launchBrowserIntent(effect.url)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    /**
     * Passes false as the third argument to openUrl, and uses the host activity as the context.
     */
    private fun launchBrowserIntent(url: String) = intentLauncher.openUrl(requireActivity(), url, false)

    @Composable
    override fun ScreenContent() {
        // Collects only while the lifecycle is at least STARTED, so updates pause while the
        // fragment is in the background.
        val state = viewModel.viewState.collectAsStateWithLifecycle()
        Box(modifier = Modifier.fillMaxSize()) {
            val backClickedAction = state.value
            BranchLandingScreen(
                contents = backClickedAction,
                fillMaxWidth = true,
                onSignUp = ::onSignUpClicked,
                onLogIn = ::onLogInClicked,
            )
            // The toast is drawn after the screen, so within the box it sits on top of it.
            OnlyAvailableAtBranchToast()
        }
    }

    @Composable
    private fun OnlyAvailableAtBranchToast() {
        // remember keeps the flag across recompositions, and LaunchedEffect(Unit) runs once each
        // time this enters composition, so the toast shows 100 ms after that and hides 5,000 ms
        // later; leaving composition cancels the timer.
        var toastVisible by remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            delay(100)
            toastVisible = true
            delay(5_000)
            toastVisible = false
        }

        // Only the enter transition is set: it slides in from one full height above (offset
        // -height) over 400 ms, and the default exit is used when the flag turns false.
        AnimatedVisibility(
            visible = toastVisible,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = TOAST_ANIM_DURATION,
                ),
                initialOffsetY = { -it },
            ),
        ) {
        }
    }

    private fun onSignUpClicked() {
        viewModel.onEvent(CloseClickedAction)
    }

    private fun onLogInClicked() {
        viewModel.onEvent(ValnoDexClickedAction)
    }

    /**
     * Finishes the whole host activity rather than popping back within it.
     */
    override fun onSystemBackClick() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, so the page view is tracked again when the view is
        // recreated.
        eventTracker.trackEvent("onboardingV2:splash|introScreen:pageview")
    }

    companion object {
        const val BRANCH_LANDING_KEY = "branch_landing_key"
        private const val TOAST_ANIM_DURATION = 400
    }
}
