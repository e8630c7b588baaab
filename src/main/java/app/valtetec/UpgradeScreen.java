package app.valtetec;

import app.dialog.state.ViewStateMarker;

/**
 * Marker interface for the steps of the account type upgrade flow.
 */
public interface UpgradeScreen extends ViewStateMarker {
}
