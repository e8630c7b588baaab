/*
 * Empty marker interface; inject casts the email-entry fragment's generated component to it.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

public interface EmailEntryComponent {
}
