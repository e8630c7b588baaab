package coordinator

import app.dialog.state.ViewStateMarker

/**
 * Navigation effects the white-label landing view model sends to its coordinator.
 */
interface NavigationCommand : ViewStateMarker
