/*
 * Empty interface that the savings input fragment's inject casts its component to.
 */
package com.alleria.wallet.savings.impl.adjust;

public interface SavingsInputComponent {
}
