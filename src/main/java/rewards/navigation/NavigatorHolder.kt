/*
 * Pairs an optional coroutine scope with a ValviRixLauncher, passed on as
 * PasscodeVerificationArguments.
 */
package rewards.navigation

import app.passcode.PasscodeVerificationArguments
import kotlinx.coroutines.CoroutineScope
import valvirix.ValviRixLauncher

class NavigatorHolder(
    val scope: CoroutineScope?,
    val navigator: ValviRixLauncher
) : PasscodeVerificationArguments
