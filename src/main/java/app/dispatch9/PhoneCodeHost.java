/*
 * Empty marker interface that makes its implementers ParcelableEvent types.
 */
package app.dispatch9;

import app.dialog.state.ParcelableEvent;

public interface PhoneCodeHost extends ParcelableEvent {
}
