/*
 * Extends ParcelableEvent and adds no members of its own.
 */
package app.reissue;

import app.dialog.state.ParcelableEvent;

public interface WalletEffect extends ParcelableEvent {
}
