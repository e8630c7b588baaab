package app.kycstatus

/**
 * Events the wallet onboarding view model routes to their handlers (screen outputs and follow-ups).
 */
interface OnboardingOutput
