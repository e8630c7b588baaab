/*
 * Final class with no fields or methods, so it carries no configuration.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

public final class EmailEntryConfig {
}
