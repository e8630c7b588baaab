package app.onboarding.sso

import app.dialog.state.ViewStateMarker

/**
 * One-off effects the SSO deep link view model sends to its screen.
 */
sealed interface SsoDeepLinkAction : ViewStateMarker
