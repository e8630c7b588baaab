package app.directdeposit.share;

import app.dialog.state.ViewStateMarker;

/**
 * Marker interface adding nothing beyond ViewStateMarker.
 */
public interface ComposeObserver extends ViewStateMarker {}
