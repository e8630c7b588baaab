/*
 * Common type for statements-flow events, grouped under ViewStateMarker.
 */
package app.statements.flow;

import app.dialog.state.ViewStateMarker;

public interface StatementsEvent extends ViewStateMarker {
}
