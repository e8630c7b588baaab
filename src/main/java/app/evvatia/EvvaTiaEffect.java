/*
 * Extends ParcelableEvent and adds no members of its own.
 */
package app.evvatia;

import app.dialog.state.ParcelableEvent;

public interface EvvaTiaEffect extends ParcelableEvent {

}
