/*
 * Adds no members to ParcelableEvent; it only narrows the type.
 */
package app.parcel.creators;

import app.dialog.state.ParcelableEvent;

public interface CardPromptScope extends ParcelableEvent {
}
