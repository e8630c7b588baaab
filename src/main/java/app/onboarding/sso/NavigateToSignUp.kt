package app.onboarding.sso

import app.bridge.WalletBridge

/**
 * Action carrying the wallet bridge input for sign-up navigation.
 */
data class NavigateToSignUp(val input: WalletBridge) : SsoDeepLinkAction
