package onboarding.signup

/**
 * Actions that start or continue the sign-up flow.
 */
interface Action
