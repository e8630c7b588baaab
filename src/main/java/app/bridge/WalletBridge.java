/*
 * Declares an interface that adds no members to ParcelableState.
 */
package app.bridge;

import app.dialog.state.ParcelableState;

public interface WalletBridge extends ParcelableState {}
