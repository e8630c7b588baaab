/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.alleria.wallet.savings.impl.edit;

public final class SavingsEditConstants {
}
