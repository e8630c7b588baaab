package rewards.navigation

import app.passcode.PasscodeVerificationArguments
import eo.s_2
import valvirix.ValviRixLauncher

/**
 * Carries an optional scope with the launcher for passcode verification.
 */
class NavigatorHolder(
    val scope: s_2?,
    val navigator: ValviRixLauncher
) : PasscodeVerificationArguments
