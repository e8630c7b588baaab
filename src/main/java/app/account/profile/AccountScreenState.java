/*
 * Empty marker interface; implementing it brings in the ParcelableEvent type and nothing else.
 */
package app.account.profile;

import app.dialog.state.ParcelableEvent;

public interface AccountScreenState extends ParcelableEvent {
}
