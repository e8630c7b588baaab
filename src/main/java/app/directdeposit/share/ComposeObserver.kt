package app.directdeposit.share

import app.dialog.state.ViewStateMarker

/**
 * Marker interface adding nothing beyond ViewStateMarker.
 */
interface ComposeObserver : ViewStateMarker
