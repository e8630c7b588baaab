/*
 * Empty interface with no members declared.
 */
package com.alleria.wallet.savings.impl.adjust;

public interface SavingsAdjustComponent {
}
