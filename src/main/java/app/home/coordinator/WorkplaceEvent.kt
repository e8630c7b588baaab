package app.home.coordinator

import app.dialog.state.ParcelableEvent

/**
 * What the home coordinator hands back to the home screen: the tabs for the chosen location, or
 * that the home screen must close.
 */
interface WorkplaceEvent : ParcelableEvent
