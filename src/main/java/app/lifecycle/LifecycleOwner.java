/*
 * Marker interface with no members of its own. It only adds the ParcelableEvent type.
 */
package app.lifecycle;

import app.dialog.state.ParcelableEvent;

public interface LifecycleOwner extends ParcelableEvent {}
