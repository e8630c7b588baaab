/*
 * Declares an empty interface that the pin-entry fragment casts its generated component to.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

public abstract interface PinEntryComponent {
}
