/*
 * Declares WalletContent, a marker type that adds no members to ResultCallback.
 */
package app.wallet.state;

import app.auth4.ResultCallback;

public interface WalletContent extends ResultCallback {
}
