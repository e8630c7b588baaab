/*
 * Empty interface that adds nothing to what ViewStateMarker declares.
 */
package app.core.dispatch;

import app.dialog.state.ViewStateMarker;

public interface DispatchObserver extends ViewStateMarker {}
