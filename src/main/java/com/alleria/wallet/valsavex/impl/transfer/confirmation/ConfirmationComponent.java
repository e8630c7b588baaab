/*
 * Empty interface declaring no members; nothing else in these files references it.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

public interface ConfirmationComponent {
}
