/*
 * Marker interface that adds no members of its own to ViewStateMarker.
 */
package app.elbebex.ui;

import app.dialog.state.ViewStateMarker;

public interface ProviderSpec extends ViewStateMarker {
}
