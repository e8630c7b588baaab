package app.passcode.contract

/** The passcode-check helper a screen delegates to (ValviRixRegistrar implements it). */
typealias RegisterValviRix = app.passcode.PasscodeLauncherProvider
