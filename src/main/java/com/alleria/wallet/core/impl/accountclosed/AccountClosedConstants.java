/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.alleria.wallet.core.impl.accountclosed;

public final class AccountClosedConstants {
}
