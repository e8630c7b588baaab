/*
 * Declares no members; the takeover fragment's inject casts its component to this type.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

public interface DirectDepositTakeoverComponent {
}
