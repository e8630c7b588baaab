package app.kycstatus

import app.dialog.state.ViewStateMarker

/**
 * Navigation effects the wallet onboarding view model sends to its coordinator activity.
 */
interface NavigationAction : ViewStateMarker
