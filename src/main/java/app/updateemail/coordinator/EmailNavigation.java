package app.updateemail.coordinator;

import app.dialog.state.ViewStateMarker;

/**
 * Member-less marker extending ViewStateMarker; NavigateToEmailEntry implements it.
 */
public interface EmailNavigation extends ViewStateMarker {}
