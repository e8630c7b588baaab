package onboarding.signup

import app.dialog.state.ViewStateMarker

/**
 * Navigation effects the sign-up coordinator view model sends to its activity.
 */
interface NavigationAction : ViewStateMarker
