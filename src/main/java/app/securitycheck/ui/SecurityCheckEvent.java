package app.securitycheck.ui;

import app.dialog.state.ViewStateMarker;

/**
 * Empty marker type for security-check events such as CloseClicked and SendOutput.
 */
public interface SecurityCheckEvent extends ViewStateMarker {
}
