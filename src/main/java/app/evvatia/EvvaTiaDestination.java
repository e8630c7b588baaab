/*
 * Extends ViewState and adds no members of its own.
 */
package app.evvatia;

import app.dialog.state.ViewState;

public interface EvvaTiaDestination extends ViewState {
}
