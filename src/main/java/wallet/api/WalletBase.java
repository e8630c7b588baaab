package wallet.api;

import app.dialog.state.ParcelableEvent;

/**
 * Interface that extends ParcelableEvent and declares no members of its own.
 */
public interface WalletBase extends ParcelableEvent {
}
