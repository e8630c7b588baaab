package app.onboarding

/** The brand the app is built for, as the onboarding screens that vary by brand name it. */
typealias AppType = app.theme.CardType
