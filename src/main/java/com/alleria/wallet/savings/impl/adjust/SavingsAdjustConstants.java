/*
 * Empty final class that declares no fields or methods.
 */
package com.alleria.wallet.savings.impl.adjust;

public final class SavingsAdjustConstants {
}
