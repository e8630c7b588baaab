/*
 * Empty interface that the savings confirmation fragment's inject casts its component to.
 */
package com.alleria.wallet.savings.impl.adjust;

public interface SavingsAdjustComponentBuilder {
}
