package app.onboarding

/**
 * The pay advance onboarding navigator the EWA screens are handed (EwaCoordinatorFragment,
 * EwaMainFragment). They call no member of it: the EWA coordinator shows the onboarding screens
 * (qualifications, order card, add direct deposit) itself.
 */
open class EwaOnboardingNavigator
