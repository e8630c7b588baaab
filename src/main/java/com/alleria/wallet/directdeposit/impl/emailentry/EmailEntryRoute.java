/*
 * Declares no members, so implementing it requires no methods at all.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

public interface EmailEntryRoute {
}
