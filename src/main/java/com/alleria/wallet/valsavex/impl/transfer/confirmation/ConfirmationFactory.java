/*
 * Empty final class; it declares no fields or methods.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

public final class ConfirmationFactory {
}
