/*
 * Empty final class; it declares no fields or methods.
 */
package com.alleria.wallet.googlepay.impl.addcard;

public final class AddCardToGooglePayDefaults {
}
