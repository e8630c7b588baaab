/*
 * Empty subtype of ViewStateMarker, implemented by SendOutput.
 */
package app.valnodex;

import app.dialog.state.ViewStateMarker;

public interface LimitsEvent extends ViewStateMarker {
}
