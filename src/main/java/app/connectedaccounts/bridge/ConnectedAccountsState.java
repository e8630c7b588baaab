/*
 * Declares no members of its own, so every implementer is also a ViewStateMarker.
 */
package app.connectedaccounts.bridge;

import app.dialog.state.ViewStateMarker;

public interface ConnectedAccountsState extends ViewStateMarker {

}
