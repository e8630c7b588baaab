package app.onboarding.sso

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block whose single when branch always matches, so closeDeepLink runs on every
 * call.
 */
internal fun handleCloseClicked(viewModel: SsoDeepLinkViewModel): suspend CoroutineScope.() -> Unit = {
    when (CloseClickedAction) {
        CloseClickedAction -> viewModel.closeDeepLink()
    }
}
