package onboarding.signup

/**
 * Events the sign-up coordinator view model handles itself.
 */
interface SignUpEvent
