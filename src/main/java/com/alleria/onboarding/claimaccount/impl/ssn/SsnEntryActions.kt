package com.alleria.onboarding.claimaccount.impl.ssn

/** Back was tapped. */
internal data object BackPressed : SsnEntryAction

/** Close was tapped. */
internal data object ClosePressed : SsnEntryAction

/** The screen was started, or an error dialog was dismissed: the entered digits are cleared. */
internal data object OnScreenStarted : SsnEntryAction

/** The entered digits were cleared. */
internal data object InputCleared : SsnEntryAction
