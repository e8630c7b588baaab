/*
 * Immutable PasscodeEvent holding a passcode-entry input, an optional push animation and the
 * addAsRoot flag.
 */
package app.syvivia

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

internal data class NavigateToPasscodeEntry(

    val input: PasscodeEntryInput,

    val animationType: AnimationType.Push?,

    val addAsRoot: Boolean

) : PasscodeEvent
